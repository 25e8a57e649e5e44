/*
 * Gives TipoEnvio on-demand loading and change tracking. lazyLoad runs the loader set through
 * setLazyLoader once, and every overridden getter and setter calls it first. Setters skip values
 * equal to the current one, so modificado is raised only by an actual change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class TipoEnvioLazy extends TipoEnvio implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by setters on a real change and reset only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after load returns keeps the load to one success; an exception leaves it
	 * for the next call.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdTipoEnvio(long val) {
		lazyLoad();
		// An equal value returns early, so re-assigning the same id leaves the object unmodified.
		if(TypeComparator.iguais(super.getIdTipoEnvio(), val)) {
			return;
		}
		super.setIdTipoEnvio(val);
		this.modificado = true;
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnAtivo(), val)) {
			return;
		}
		super.setIdnAtivo(val);
		this.modificado = true;
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getDescricao(), val)) {
			return;
		}
		super.setDescricao(val);
		this.modificado = true;
	}

	/**
	 * Loads before comparing so the check sees the stored value; a differing value is written and
	 * marks the object.
	 */
	public void setSglTipo(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getSglTipo(), val)) {
			return;
		}
		super.setSglTipo(val);
		this.modificado = true;
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val)) {
			return;
		}
		super.setCodigoERP(val);
		this.modificado = true;
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val)) {
			return;
		}
		super.setWsVersao(val);
		this.modificado = true;
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	/**
	 * Each getter forces the load so the returned value comes from loaded state.
	 */
	public String getSglTipo() {
		lazyLoad();
		return super.getSglTipo();
	}
}
