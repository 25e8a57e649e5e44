/*
 * Wraps a MotivoCorteProduto with a one-time loader and a modificado flag. Each overriding setter
 * calls lazyLoad, compares through TypeComparator, and writes and raises the flag only on a
 * change. getIdnAtivo and getDescricao also load before they read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;

public class MotivoCorteProdutoLazy extends MotivoCorteProduto implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if(lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * Setters only ever raise the flag, so this is the only way shown to set it back to false.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Loads first, so the new id is compared with the loaded value and not the unloaded default.
	 * An equal id sets no flag.
	 */
	@Override
	public void setIdMotivoCorteProduto(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMotivoCorteProduto(), val)) {
			super.setIdMotivoCorteProduto(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Loads before reading, so the value returned is the loaded one even if no setter ran first.
	 */
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}
	
	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}
	
}
