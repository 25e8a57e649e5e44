/*
 * Wraps an EtapaTipoEtapa, which holds an Etapa and a TipoEtapa, with load-once filling and change
 * tracking. Each reference can exist as a bare long id, set by the long overloads, or as the
 * entity itself; getIdEtapa and getIdTipoEtapa prefer the entity's PK. getEtapa and getTipoEtapa
 * ask the ILazyFieldLoader to resolve the entity from the id and keep it without marking the
 * object modified. The setters load first and raise modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;

public class  EtapaTipoEtapaLazy extends EtapaTipoEtapa implements ILazy { 
	 
	private static final long serialVersionUID = 1L;	 
	
	/**
	 * Foreign-key ids, used while the matching entity is null and reset to 0 when the entity
	 * setter receives null.
	 */
	private long idEtapa;
	private long idTipoEtapa;
	
	private ILazyLoader lazyLoader;	 
	/**
	 * Must be set before getEtapa or getTipoEtapa runs, since both call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	 
 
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
	
	public void setIdEtapaTipoEtapa(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getIdEtapaTipoEtapa(), val)){  			
			super.setIdEtapaTipoEtapa(val);
			modificado = true;
		}
	}
	/**
	 * Stores only the id: no load, no comparison and no change to modificado.
	 */
	public void setEtapa(long val) {
		this.idEtapa = val;
	}	
	
	/**
	 * Includes idEtapa in the TypeComparator.iguais check so that an unresolved reference still
	 * compares; a null argument sets idEtapa to 0, so getIdEtapa then returns 0.
	 */
	public void setEtapa(Etapa val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getEtapa(), val, idEtapa)){
			super.setEtapa(val);
			if(val == null)
				idEtapa = 0;
			modificado = true;
		}
	}
	public void setTipoEtapa(long val) {
		this.idTipoEtapa = val;
	}	
	
	public void setTipoEtapa(TipoEtapa val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoEtapa(), val, idTipoEtapa)){
			super.setTipoEtapa(val);
			if(val == null)
				idTipoEtapa = 0;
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
	
	/**
	 * For example, after setEtapa(5L) with no Etapa held this returns 5; once an Etapa with PK 8
	 * is present it returns 8.
	 */
	public long getIdEtapa() {
		lazyLoad();		
		Etapa entity = super.getEtapa();
		return entity == null ?  idEtapa : (entity.getPK());
	}
	
	public long getIdTipoEtapa() {
		lazyLoad();		
		TipoEtapa entity = super.getTipoEtapa();
		return entity == null ?  idTipoEtapa : (entity.getPK());
	}
	
	/**
	 * Resolves the entity through lfl from the current value and idEtapa, then keeps it through
	 * super.setEtapa, which skips the override so that modificado stays unchanged; getTipoEtapa
	 * works the same way.
	 */
	public Etapa getEtapa() {
		lazyLoad();
		Etapa val = super.getEtapa();
		val = (Etapa)lfl.loadLazyField(val, idEtapa, Etapa.class);
		super.setEtapa(val);
		return val;
	}
	
	public TipoEtapa getTipoEtapa() {
		lazyLoad();
		TipoEtapa val = super.getTipoEtapa();
		val = (TipoEtapa)lfl.loadLazyField(val, idTipoEtapa, TipoEtapa.class);
		super.setTipoEtapa(val);
		return val;
	}
	
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
}
