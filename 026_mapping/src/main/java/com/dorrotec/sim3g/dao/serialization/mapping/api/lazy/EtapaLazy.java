/*
 * Wraps an Etapa so that it is filled once on first use and records whether any field changed.
 * lazyLoad runs the ILazyLoader a single time and then drops it; most setters call it first, then
 * write to Etapa and raise modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;

import java.util.List;

public class  EtapaLazy extends Etapa implements ILazy { 
	 
	private static final long serialVersionUID = 1L;	 
	
	private ILazyLoader lazyLoader;	 
	private ILazyFieldLoader lfl;
	/**
	 * Raised by the setters on a real change and lowered only through setModificado.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	 
 
	/**
	 * A single run: the loader is nulled after load returns, so later calls do nothing, but an
	 * exception from load leaves it set for a retry.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {		
		modificado = status;
	}

	public boolean modificado() {
		return modificado; 
	}	
	
	/**
	 * Equal values leave modificado untouched, so repeating a write does not flag the object.
	 */
	public void setIdEtapa(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getIdEtapa(), val)){  			
			super.setIdEtapa(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getDescricao(), val)){  			
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)){  			
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setOrdem(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getOrdem(), val)){  			
			super.setOrdem(val);
			modificado = true;
		}
	}
	
	/**
	 * Compares and writes without calling lazyLoad, and getSglEtapa likewise returns the value
	 * without loading; the other setters and getters here load first.
	 */
	public void setSglEtapa(String val) {				
		if(!TypeComparator.iguais(super.getSglEtapa(), val)){  			
			super.setSglEtapa(val);
			modificado = true;
		}
	}
	
	public void setIdnExportadoERP(byte val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)){  			
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){  			
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getWsVersao(), val)){  			
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	public String getSglEtapa() {
		return super.getSglEtapa();
	}
	
	/**
	 * Loads first, then returns whatever list the superclass holds.
	 */
	public List getTipoOportunidadeEtapaList() {
		lazyLoad();
		return super.getTipoOportunidadeEtapaList();
	}
	
}
