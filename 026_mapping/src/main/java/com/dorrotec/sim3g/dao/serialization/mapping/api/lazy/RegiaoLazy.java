/*
 * Wraps a Regiao so that its state is loaded on demand and real changes are recorded in the
 * modificado flag. Every setter and getter here calls lazyLoad before touching the parent.
 * lazyLoad runs the ILazyLoader from setLazyLoader once and then discards it, so only the first
 * access pays for the load. Each setter then writes to the parent and marks the object modified
 * only when TypeComparator.iguais reports that the value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class RegiaoLazy extends Regiao implements ILazy
{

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
	
	/**
	 * The loader is dropped after its single run, so repeated accessor calls do not reload.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loading first means the id is compared with the loaded value; if it equals that value,
	 * modificado stays false.
	 */
	public void setIdRegiao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdRegiao(), val)) {
			super.setIdRegiao(val);
			this.modificado = true;
		}			
	}
	
	/**
	 * Same pattern as the other setters: load, compare, then write and flag only on a difference.
	 */
	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}			
	}	
	
	public void setAreaAbrangencia(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getAreaAbrangencia(), val)) {
			super.setAreaAbrangencia(val);
			this.modificado = true;
		}			
	}	
	
	public void setCodigo(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}			
	}	
	
	/**
	 * The byte flag is compared as a value; writing 0 over a stored 0 does not mark a change.
	 */
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}			
	}	
	
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}			
	}	
	
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}			
	}	
	
	/**
	 * The getters load before reading, so a caller never sees the parent's fields before the
	 * loader has filled them.
	 */
	public String getDescricao() {
		this.lazyLoad();
		return (super.getDescricao());
	}
	
	public String getAreaAbrangencia() {
		this.lazyLoad();
		return (super.getAreaAbrangencia());
	}
	
	public String getCodigo() {
		this.lazyLoad();
		return (super.getCodigo());
	}
	
	public byte getIdnAtivo() {
		this.lazyLoad();
		return (super.getIdnAtivo());
	}
	
}
