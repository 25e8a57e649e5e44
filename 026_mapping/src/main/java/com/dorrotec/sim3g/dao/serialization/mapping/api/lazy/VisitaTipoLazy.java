/*
 * Wraps a VisitaTipo so that its fields and related lists are loaded on demand, and changes are
 * detected before they are recorded. lazyLoad gives the object to the ILazyLoader once and then
 * nulls it. Setters write through to the superclass and set modificado only when
 * TypeComparator.iguais reports a different value. The description, observation and list accessors
 * load first, while the sigla and Idn accessors never trigger a load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

import java.util.List;

public class VisitaTipoLazy extends VisitaTipo implements ILazy { 
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Non-null until the first successful load; lazyLoad nulls it afterwards.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Becomes true on any real change and stays true until setModificado resets it.
	 */
	private boolean modificado = false;

	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;		
	}
	
	/**
	 * Clearing the loader only after load returns lets a failed load be retried by the next
	 * accessor.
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
			
			
	public void setIdVisitaTipo(long val) {
		lazyLoad();
				
		// The comparison is made against the loaded id, so an equal value does not mark the object
		// dirty.
		if (!TypeComparator.iguais(super.getIdVisitaTipo(), val)) {
			super.setIdVisitaTipo(val);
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
	 * Like the Idn setters below, this one compares against the current superclass value without
	 * loading first.
	 */
	public void setSglVisitaTipo(String val) {
		if (!TypeComparator.iguais(super.getSglVisitaTipo(), val)) {
			super.setSglVisitaTipo(val);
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
		

			
	public void setIdnMultiplosProdutos(byte val) {
		if (!TypeComparator.iguais(super.getIdnMultiplosProdutos(), val)) {
			super.setIdnMultiplosProdutos(val);
			modificado = true;
		}
	}	
			
	/**
	 * An unchanged code leaves modificado as it was.
	 */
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
	 * Returns the superclass value directly with no load, unlike getDescricao.
	 */
	public String getSglVisitaTipo() {
		return super.getSglVisitaTipo();
	}
	
	public byte getIdnSistema() {
		return super.getIdnSistema();
	}
	
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	public byte getIdnMultiplosProdutos() {
		return super.getIdnMultiplosProdutos();
	}
	
	/**
	 * These list getters call lazyLoad first, so the lists are taken from the superclass only
	 * after the object has been loaded.
	 */
	public List getVisitaConfigList() {
        lazyLoad();
        return super.getVisitaConfigList();
    }			
	
	public List getVisitaConfigCampoList() {
        lazyLoad();
        return super.getVisitaConfigCampoList();
    }			
	
	public List getVisitaList() {
        lazyLoad();
        return super.getVisitaList();
    }			
	
}
