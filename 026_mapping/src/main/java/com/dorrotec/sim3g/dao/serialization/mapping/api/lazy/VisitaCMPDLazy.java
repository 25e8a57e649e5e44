/*
 * Wraps VisitaCMPD so that its data is loaded on first use and edits are tracked. The first setter
 * or getter to run calls lazyLoad, which hands the object once to the ILazyLoader and then drops
 * the loader. The Visita and Campo links are held as plain ids. They are resolved through the
 * ILazyFieldLoader when getVisita or getCampo is called, and the resolved object is cached in the
 * parent. Setters call TypeComparator and set modificado only on an actual change, so writing an
 * equal value leaves the flag as it was.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCMPD;

public class VisitaCMPDLazy extends VisitaCMPD implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Fallback keys for Visita and Campo, used until an entity object is present. They are set
	 * through the long overloads and reset to 0 when the entity is set to null.
	 */
	private long idVisita;
	private long idCampo;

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
	 * Works as a one-shot gate: the loader runs, then the reference is cleared. An exception from
	 * load leaves it set, so a later call retries.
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
	 * Stays true once any overridden setter changes a value, until setModificado(false) is called.
	 */
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdVisitaCMPD(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVisitaCMPD(),val)){
			super.setIdVisitaCMPD(val);
			modificado = true;
		}
	}

	/**
	 * Only records the id. It skips lazyLoad and the comparison, and modificado keeps its value.
	 */
	public void setVisita(long idVisita){
		this.idVisita = idVisita;
	}	

	/**
	 * The comparison also receives the stored id. A null value clears the id to 0. A non-null
	 * value leaves the id alone, because getIdVisita then reads the PK from the entity.
	 */
	@Override
	public void setVisita(Visita val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getVisita(),val,this.idVisita)){
			super.setVisita(val);
			if(val == null){
				this.idVisita = 0L;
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

	@Override
	public void setValor(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(),val)){
			super.setValor(val);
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
	 * Returns the entity's PK when one is set, otherwise the stored id. Example: setVisita(15L)
	 * alone gives 15; a Visita with PK 3 set afterwards gives 3.
	 */
	public long getIdVisita(){
		lazyLoad();
		Visita entity = super.getVisita();
		return entity == null ? this.idVisita : entity.getPK();
	}

	public long getIdCampo(){
		lazyLoad();
		Campo entity = super.getCampo();
		return entity == null ? this.idCampo : entity.getPK();
	}

	/**
	 * Needs lfl to be set, or it throws a NullPointerException. The loader's result is written
	 * back through the parent setter, so later calls pass the cached object and modificado is not
	 * raised.
	 */
	@Override
	public Visita getVisita(){
		lazyLoad();
		Visita field = super.getVisita();
		field = (Visita) lfl.loadLazyField(field,idVisita,Visita.class);
		super.setVisita(field);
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
	 * Overridden only so that reading valor triggers the deferred load first.
	 */
	@Override
	public String getValor(){
		lazyLoad();
		return super.getValor();
	}

}
