/*
 * Wraps a SituacaoBem so its columns are filled in by an ILazyLoader on first access and writes
 * are tracked. Each overridden getter and setter runs lazyLoad before touching the superclass.
 * Each setter raises modificado only when TypeComparator.iguais finds the new value different. The
 * class handles no relations, so there are no id fallbacks or entity lookups.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;

public class SituacaoBemLazy extends SituacaoBem implements ILazy {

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
	 * One-shot: the loader is dropped after a successful load but kept if load throws, so the next
	 * access retries.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * Sets or clears the dirty flag directly; the setters can only raise it.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}
	
			        	
	public void setIdSituacaoBem (long val) {
		lazyLoad();
		// A write that iguais judges equal to the held value changes nothing; e.g. setCodigo with
		// the code already stored leaves modificado as it was.
		if (!TypeComparator.iguais(super.getIdSituacaoBem(), val)) {		
			super.setIdSituacaoBem( val);
			modificado = true;
		}
	}
			        	
	public void setIdnAtivo (byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {		
			super.setIdnAtivo( val);
			modificado = true;
		}
	}
			        	
	public void setDescricao (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {		
			super.setDescricao( val);
			modificado = true;
		}
	}
			        	
	public void setCodigo (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {		
			super.setCodigo( val);
			modificado = true;
		}
	}
			        	
	public void setSglSituacaoBem (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglSituacaoBem(), val)) {		
			super.setSglSituacaoBem( val);
			modificado = true;
		}
	}
			        	
	public void setCodigoERP (String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {		
			super.setCodigoERP( val);
			modificado = true;
		}
	}
			        	
	/**
	 * Getters for idSituacaoBem, codigoERP and wsVersao are not overridden here, so reading them
	 * does not go through lazyLoad in this class.
	 */
	public void setWsVersao (long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {		
			super.setWsVersao( val);
			modificado = true;
		}
	}
			        	
	public byte getIdnAtivo(){
	  lazyLoad();
	  return super.getIdnAtivo();
    }

	public String getDescricao(){
	  lazyLoad();
	  return super.getDescricao();
    }

	public String getCodigo(){
	  lazyLoad();
	  return super.getCodigo();
    }

	public String getSglSituacaoBem(){
	  lazyLoad();
	  return super.getSglSituacaoBem();
    }

}
