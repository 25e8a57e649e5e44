/*
 * Wraps a GrupoCor so that its data is filled on first access and its edits are tracked. lazyLoad
 * runs the assigned loader once and then discards it. Each overridden setter stores a value and
 * raises modificado only when TypeComparator reports a difference from the current value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;

/**
 * Classe que contem os dados de GrupoCor 
 * simulando um lazy load para a Entity
 */
public class GrupoCorLazy extends GrupoCor implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;
	
	// INICIO ATRIBUTOS LAZY 
	
	// FIM ATRIBUTOS LAZY 

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load makes every later call a no-op; a load that throws leaves it
	 * set for a retry.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	
	@Override
	public void setIdGrupoCor(long val) {
		lazyLoad();
		// The load runs before the compare, so the current id is the loaded one. Writing the same
		// id leaves the dirty flag untouched.
		if (!TypeComparator.iguais(super.getIdGrupoCor(), val)) {
			super.setIdGrupoCor(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		
		// This setter compares against the current value without calling lazyLoad first.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

}
