/*
 * Wraps the TipoEmail entity so that its fields are loaded on demand and edits are recorded in a
 * modified flag. A loader given through setLazyLoader is run once by lazyLoad. Every overridden
 * getter and setter calls lazyLoad before touching a field. Each setter writes to the superclass
 * and sets modificado only when the new value differs from the current one, so assigning an
 * unchanged value leaves the object clean.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;

public class TipoEmailLazy extends TipoEmail implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	/**
	 * Only stored here; no method in this class reads it.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Starts false; setters only ever set it to true, and setModificado is the only way to clear
	 * it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after a successful load makes later calls cheap no-ops; a failed load
	 * leaves it set for a retry.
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

	public void setIdTipoEmail(long val) {
		lazyLoad();
		// Without the load first, a value written now could be compared against unloaded defaults.
		if(TypeComparator.iguais(super.getIdTipoEmail(), val)) {
			return;
		}
		super.setIdTipoEmail(val);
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

	public void setCodigo(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigo(), val)) {
			return;
		}
		super.setCodigo(val);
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

	/**
	 * Same pattern as the other setters: load, compare, then write and mark only on a real change.
	 */
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnPadrao(), val)) {
			return;
		}
		super.setIdnPadrao(val);
		this.modificado = true;
	}

	public void setIdnDisponivelCadastro(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnDisponivelCadastro(), val)) {
			return;
		}
		super.setIdnDisponivelCadastro(val);
		this.modificado = true;
	}

	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			return;
		}
		super.setIdnExportadoERP(val);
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

	/**
	 * Getters load before reading so callers never see unfilled superclass defaults.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	public byte getIdnDisponivelCadastro() {
		lazyLoad();
		return super.getIdnDisponivelCadastro();
	}
}
