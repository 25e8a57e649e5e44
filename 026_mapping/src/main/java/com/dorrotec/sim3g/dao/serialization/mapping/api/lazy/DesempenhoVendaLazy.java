/*
 * Represents a DesempenhoVenda whose fields are filled by an ILazyLoader on first access; it has
 * no related entities to resolve. Each setter loads first and raises modificado only when the new
 * value differs from the current one. Each overridden getter loads before reading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;

public class DesempenhoVendaLazy extends DesempenhoVenda implements ILazy {

	private static final long serialVersionUID = 1L;

	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	// Loads the entity's data on first access only; the loader is discarded afterwards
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
	
	/**
	 * Loading before comparing makes the check run against the loaded id, so writing back the same
	 * value leaves modificado unchanged.
	 */
	public void setIdDesempenhoVenda(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdDesempenhoVenda(), val)) {
			super.setIdDesempenhoVenda(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setSglDesempenhoVenda(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglDesempenhoVenda(), val)) {
			super.setSglDesempenhoVenda(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * The override exists only to run lazyLoad before returning the superclass value.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public String getSglDesempenhoVenda() {
		lazyLoad();
		return super.getSglDesempenhoVenda();
	}
}
