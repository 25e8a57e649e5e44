/*
 * Layers deferred loading and change tracking over VisitaConfigCampo. The object is populated once
 * by its ILazyLoader, which runs from lazyLoad at the start of most overridden accessors. After
 * that the loader reference is cleared. Three relations, VisitaConfig, Campo and VisitaTipo, each
 * keep a raw id alongside the parent's object field. Each relation getter passes both the id and
 * the field to the ILazyFieldLoader and caches what comes back. Setters set modificado only when
 * TypeComparator finds a difference, and the long id overloads never touch it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;

public class VisitaConfigCampoLazy extends VisitaConfigCampo implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * One fallback key per relation. The getIdX methods read it when no entity is present, it is
	 * passed to loadLazyField, and it is zeroed when the relation is set to null.
	 */
	private long idVisitaConfig;
	private long idCampo;
	private long idVisitaTipo;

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
	 * The first successful call consumes the loader, so the full load happens at most once. A
	 * failing load keeps the loader for a retry.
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
	 * Reports whether any overridden setter has changed a value since the flag was last cleared
	 * with setModificado.
	 */
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdVisitaConfigCampo(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVisitaConfigCampo(),val)){
			super.setIdVisitaConfigCampo(val);
			modificado = true;
		}
	}

	/**
	 * Sets only the raw id. There is no load and no comparison, and modificado stays as it was.
	 */
	public void setVisitaConfig(long idVisitaConfig){
		this.idVisitaConfig = idVisitaConfig;
	}	

	/**
	 * The three-argument comparison also takes the stored id. A null value clears the id to 0 so
	 * no stale key remains. A non-null value keeps the old id, which getIdVisitaConfig then
	 * ignores in favour of the entity's PK.
	 */
	@Override
	public void setVisitaConfig(VisitaConfig val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getVisitaConfig(),val,this.idVisitaConfig)){
			super.setVisitaConfig(val);
			if(val == null){
				this.idVisitaConfig = 0L;
			}
			modificado = true;
		}
	}

	public void setCampo(long idCampo){
		this.idCampo = idCampo;
	}	

	@Override
	public void setCampo(Campo val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCampo(),val,this.idCampo)){
			super.setCampo(val);
			if(val == null){
				this.idCampo = 0L;
			}
			modificado = true;
		}
	}

	public void setVisitaTipo(long idVisitaTipo){
		this.idVisitaTipo = idVisitaTipo;
	}	

	/**
	 * Same pattern as the other relations, applied to VisitaTipo and its own id field.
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

	@Override
	public void setIdnObrigatorio(byte val){
		if(!TypeComparator.iguais(super.getIdnObrigatorio(),val)){
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	/**
	 * Loads first, then compares ordem; an unchanged value does not raise modificado.
	 */
	@Override
	public void setOrdem(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(),val)){
			super.setOrdem(val);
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
	 * Reports the entity's PK when the relation object exists, otherwise the raw id. Example:
	 * setVisitaConfig(30L) returns 30; after setting a VisitaConfig with PK 4 it returns 4,
	 * although the raw id is still 30.
	 */
	public long getIdVisitaConfig(){
		lazyLoad();
		VisitaConfig entity = super.getVisitaConfig();
		return entity == null ? this.idVisitaConfig : entity.getPK();
	}

	public long getIdCampo(){
		lazyLoad();
		Campo entity = super.getCampo();
		return entity == null ? this.idCampo : entity.getPK();
	}

	public long getIdVisitaTipo(){
		lazyLoad();
		VisitaTipo entity = super.getVisitaTipo();
		return entity == null ? this.idVisitaTipo : entity.getPK();
	}

	/**
	 * lfl must be non-null here. The loaded value is written back through the parent setter, which
	 * bypasses this class's comparison, so resolving a relation leaves modificado false.
	 */
	@Override
	public VisitaConfig getVisitaConfig(){
		lazyLoad();
		VisitaConfig field = super.getVisitaConfig();
		field = (VisitaConfig) lfl.loadLazyField(field,idVisitaConfig,VisitaConfig.class);
		super.setVisitaConfig(field);
		return field;
	}

	@Override
	public Campo getCampo(){
		lazyLoad();
		Campo field = super.getCampo();
		field = (Campo) lfl.loadLazyField(field,idCampo,Campo.class);
		super.setCampo(field);
		return field;
	}

	/**
	 * Resolves VisitaTipo from its own id and caches it in the parent field, in the same way as
	 * the other relation getters.
	 */
	@Override
	public VisitaTipo getVisitaTipo(){
		lazyLoad();
		VisitaTipo field = super.getVisitaTipo();
		field = (VisitaTipo) lfl.loadLazyField(field,idVisitaTipo,VisitaTipo.class);
		super.setVisitaTipo(field);
		return field;
	}

	@Override
	public byte getIdnObrigatorio(){
		return super.getIdnObrigatorio();
	}

	/**
	 * Overridden so that reading ordem triggers lazyLoad first.
	 */
	@Override
	public long getOrdem(){
		lazyLoad();
		return super.getOrdem();
	}

}
