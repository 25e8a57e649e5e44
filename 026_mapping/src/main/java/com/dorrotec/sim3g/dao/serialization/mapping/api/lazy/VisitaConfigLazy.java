/*
 * Extends VisitaConfig with one-time deferred loading and change tracking. A single ILazyLoader
 * fills the object when the first overridden accessor calls lazyLoad, and then it is discarded.
 * Four relations are backed by raw ids until their getters resolve them through the
 * ILazyFieldLoader: VisitaTipo, a second VisitaTipo reached through the "Superior" accessors,
 * Segmentacao and Cultura. Each getter caches the result in the parent. The two list getters only
 * ensure the load has happened before they return the parent's lists. Setters set modificado only
 * when TypeComparator reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

public class VisitaConfigLazy extends VisitaConfig implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Raw keys, one per relation. idVisitaTipo and idVisitaTipoSuperior point at the same entity
	 * type, but they are stored and resolved independently.
	 */
	private long idVisitaTipo;
	private long idVisitaTipoSuperior;
	private long idSegmentacao;
	private long idCultura;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader once and then forgets it, so later calls return at once. An exception from
	 * load leaves the loader in place for a retry.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		modificado = status;
	}
	
	/**
	 * True after any overridden setter has stored a differing value, until setModificado resets
	 * it.
	 */
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdVisitaConfig(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVisitaConfig(),val)){
			super.setIdVisitaConfig(val);
			modificado = true;
		}
	}

	/**
	 * Stores the id alone. It does not load, compare or flag a change.
	 */
	public void setVisitaTipo(long idVisitaTipo){
		this.idVisitaTipo = idVisitaTipo;
	}	

	/**
	 * The stored id takes part in the comparison. A null value resets the id to 0. A non-null
	 * value leaves the id, because getIdVisitaTipo prefers the entity's PK.
	 */
	@Override
	public void setVisitaTipo(VisitaTipo val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getVisitaTipo(),val,this.idVisitaTipo)){
			super.setVisitaTipo(val);
			if(val == null){
				this.idVisitaTipo = 0L;
			}
			modificado = true;
		}
	}

	public void setVisitaTipoSuperior(long idVisitaTipoSuperior){
		this.idVisitaTipoSuperior = idVisitaTipoSuperior;
	}	

	/**
	 * Works like setVisitaTipo, but reads and writes the separate superior relation and
	 * idVisitaTipoSuperior, so the two never share a value.
	 */
	@Override
	public void setVisitaTipoSuperior(VisitaTipo val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getVisitaTipoSuperior(),val,this.idVisitaTipoSuperior)){
			super.setVisitaTipoSuperior(val);
			if(val == null){
				this.idVisitaTipoSuperior = 0L;
			}
			modificado = true;
		}
	}

	public void setSegmentacao(long idSegmentacao){
		this.idSegmentacao = idSegmentacao;
	}	

	@Override
	public void setSegmentacao(Segmentacao val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getSegmentacao(),val,this.idSegmentacao)){
			super.setSegmentacao(val);
			if(val == null){
				this.idSegmentacao = 0L;
			}
			modificado = true;
		}
	}

	public void setCultura(long idCultura){
		this.idCultura = idCultura;
	}	

	/**
	 * For Cultura, the model type from the agricola package; it follows the same compare,
	 * clear-on-null and flag pattern as the other relation setters.
	 */
	@Override
	public void setCultura(Cultura val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCultura(),val,this.idCultura)){
			super.setCultura(val);
			if(val == null){
				this.idCultura = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val){
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)){
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Returns the entity's PK if one is set, else the raw id. Example: setVisitaTipo(11L) yields
	 * 11; a VisitaTipo with PK 2 set afterwards yields 2, while the field still holds 11.
	 */
	public long getIdVisitaTipo(){
		lazyLoad();
		VisitaTipo entity = super.getVisitaTipo();
		return entity == null ? this.idVisitaTipo : entity.getPK();
	}

	public long getIdVisitaTipoSuperior(){
		lazyLoad();
		VisitaTipo entity = super.getVisitaTipoSuperior();
		return entity == null ? this.idVisitaTipoSuperior : entity.getPK();
	}

	/**
	 * Reads the Segmentacao PK if an entity is present, otherwise falls back to idSegmentacao.
	 */
	public long getIdSegmentacao(){
		lazyLoad();
		Segmentacao entity = super.getSegmentacao();
		return entity == null ? this.idSegmentacao : entity.getPK();
	}

	public long getIdCultura(){
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? this.idCultura : entity.getPK();
	}

	/**
	 * lfl is used without a null check, so setLazyFieldLoader must come first. Writing back
	 * through the parent setter caches the object without going through this class's comparison or
	 * raising modificado.
	 */
	@Override
	public VisitaTipo getVisitaTipo(){
		lazyLoad();
		VisitaTipo field = super.getVisitaTipo();
		field = (VisitaTipo) lfl.loadLazyField(field,idVisitaTipo,VisitaTipo.class);
		super.setVisitaTipo(field);
		return field;
	}

	/**
	 * Resolves the superior relation from idVisitaTipoSuperior rather than idVisitaTipo, even
	 * though both calls use VisitaTipo.class.
	 */
	@Override
	public VisitaTipo getVisitaTipoSuperior(){
		lazyLoad();
		VisitaTipo field = super.getVisitaTipoSuperior();
		field = (VisitaTipo) lfl.loadLazyField(field,idVisitaTipoSuperior,VisitaTipo.class);
		super.setVisitaTipoSuperior(field);
		return field;
	}

	@Override
	public Segmentacao getSegmentacao(){
		lazyLoad();
		Segmentacao field = super.getSegmentacao();
		field = (Segmentacao) lfl.loadLazyField(field,idSegmentacao,Segmentacao.class);
		super.setSegmentacao(field);
		return field;
	}

	@Override
	public Cultura getCultura(){
		lazyLoad();
		Cultura field = super.getCultura();
		field = (Cultura) lfl.loadLazyField(field,idCultura,Cultura.class);
		super.setCultura(field);
		return field;
	}

	@Override
	public byte getIdnAtivo(){
		return super.getIdnAtivo();
	}

	/**
	 * The list is not resolved by lfl; the override only makes sure lazyLoad has run, so the list
	 * reflects the loaded state before it is returned.
	 */
	@Override
	public List getVisitaConfigCampoList(){
		lazyLoad();
		return super.getVisitaConfigCampoList();
	}

	/**
	 * Like getVisitaConfigCampoList, this forces the one-time load and then returns the parent's
	 * list.
	 */
	@Override
	public List getVisitaDemandaConfigList(){
		lazyLoad();
		return super.getVisitaDemandaConfigList();
	}

}
