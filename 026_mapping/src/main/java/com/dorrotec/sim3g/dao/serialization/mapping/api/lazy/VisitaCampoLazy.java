/*
 * Gives VisitaCampo deferred loading and dirty tracking. On first access an ILazyLoader populates
 * the object once, and after that the loader reference is dropped. The Visita and Campo relations
 * are stored as bare ids until getVisita or getCampo resolves them through the ILazyFieldLoader.
 * The resolved objects are put back into the parent fields. Setters compare old and new values
 * with TypeComparator and raise modificado only when they differ. The long-typed relation
 * overloads only store ids, so they do not touch the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaCampo;

public class VisitaCampoLazy extends VisitaCampo implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids kept for relations whose object has not been loaded. The id getters fall back to them,
	 * and the field loader uses them to fetch the entity.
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
	 * Loads at most once on success, because the loader is nulled after load returns. If load
	 * throws, the loader is kept and the next access tries again.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller clear or force the dirty flag; the setters only ever set it to true.
	 */
	public void setModificado(boolean status){
		modificado = status;
	}
	
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdVisitaCampo(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVisitaCampo(),val)){
			super.setIdVisitaCampo(val);
			modificado = true;
		}
	}

	/**
	 * Records a raw Visita id with no load, no comparison and no change to modificado.
	 */
	public void setVisita(long idVisita){
		this.idVisita = idVisita;
	}	

	/**
	 * The stored id is part of the comparison. Setting null zeroes the id so that getIdVisita and
	 * getVisita no longer see the old key. A non-null entity leaves the id as it was.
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
	public void setIdnObrigatorio(byte val){
		if(!TypeComparator.iguais(super.getIdnObrigatorio(),val)){
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	/**
	 * Compares with TypeComparator after loading; an equal ordem leaves modificado unchanged.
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
	 * Chooses the entity's PK if an entity is set, otherwise the raw id. Example: setVisita(20L)
	 * gives 20; after setting a Visita whose PK is 9, it gives 9 while the field still holds 20.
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
	 * Dereferences lfl, so setLazyFieldLoader is required beforehand. The write-back uses the
	 * parent setter directly, so fetching the relation never marks the object modified.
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
	 * Exists so that reading valor forces the deferred load first.
	 */
	@Override
	public String getValor(){
		lazyLoad();
		return super.getValor();
	}

	@Override
	public byte getIdnObrigatorio(){
		return super.getIdnObrigatorio();
	}

	@Override
	public long getOrdem(){
		lazyLoad();
		return super.getOrdem();
	}

}
