/*
 * Wraps a VisitaSituacao so that descriptive fields load on demand and edits raise a dirty flag.
 * lazyLoad passes the object to the ILazyLoader once and then discards it. Setters change
 * superclass state and set modificado only when TypeComparator.iguais sees a difference. The sigla
 * and Idn accessors never call lazyLoad, so they work on superclass state as it currently stands.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;

public class VisitaSituacaoLazy extends VisitaSituacao implements ILazy { 
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cleared by lazyLoad once loading has succeeded; null means there is nothing left to load.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised on any real change and cleared only through setModificado.
	 */
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;		
	}
	
	/**
	 * The loader is released after load returns, so repeated access does not reload, but a failed
	 * load is retried.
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
			
			
	public void setIdVisitaSituacao(long val) {
		lazyLoad();
		
		// Loading first means the comparison sees the stored id, so an unchanged id leaves the
		// object clean.
		if (!TypeComparator.iguais(super.getIdVisitaSituacao(), val)) {
			super.setIdVisitaSituacao(val);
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
		

					
	public void setObservacao(String val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}	
		

			
	/**
	 * Unlike setDescricao, this setter and the Idn setters skip lazyLoad, so they compare against
	 * whatever the superclass holds at that moment.
	 */
	public void setSglVisitaSituacao(String val) {
		if (!TypeComparator.iguais(super.getSglVisitaSituacao(), val)) {
			super.setSglVisitaSituacao(val);
			modificado = true;
		}
	}	
		

			
	public void setIdnSistema(byte val) {
		if (!TypeComparator.iguais(super.getIdnSistema(), val)) {
			super.setIdnSistema(val);
			modificado = true;
		}
	}	
		

			
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}	
			
	public void setCodigoERP(String val) {
		lazyLoad();		
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
		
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
	
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
	
	/**
	 * No load here, so before loading this returns the superclass value as it stands.
	 */
	public String getSglVisitaSituacao() {
		return super.getSglVisitaSituacao();
	}
	
	public byte getIdnSistema() {
		return super.getIdnSistema();
	}
	
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
}
