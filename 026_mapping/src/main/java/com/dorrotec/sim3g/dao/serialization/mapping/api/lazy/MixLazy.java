/*
 * Lazily populated, change-tracking form of a Mix. The overridden entity getters and setters,
 * apart from setSegmento(long), first call lazyLoad, which runs the ILazyLoader once and then
 * discards it. Setters write to the superclass only when TypeComparator.iguais returns false, and
 * then set modificado. The Segmento link has two setters: one stores only a key in idSegmento, the
 * other takes the object. getSegmento uses the ILazyFieldLoader to turn the key into an object.
 * The five list getters add nothing beyond triggering the load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.util.Date;
import java.util.List;

public class MixLazy extends Mix implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader = null;
	private ILazyFieldLoader lfl = null;
	private boolean modificado = false;
	
	/**
	 * Segmento key used while no Segmento object is held; reset to 0 when setSegmento(null)
	 * changes the link.
	 */
	private long idSegmento;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing lazyLoader after load makes later calls do nothing. If load throws, the field stays
	 * set and the next access tries again.
	 */
	public void lazyLoad() {
		if(this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * The only way to clear the flag that the setters raise.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMix(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMix(),val)) {
			super.setIdMix(val);
			modificado = true;
		}
	}
	
	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataInicioVigencia(),val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}
	
	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataFimVigencia(),val)) {
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setSigla(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSigla(),val)) {
			super.setSigla(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	/**
	 * Records a key only, with no load and no change flag; getIdSegmento returns it until a
	 * Segmento object is held.
	 */
	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}
	
	public void setSegmento(Segmento val) {
		lazyLoad();
		// The object is stored and modificado set only when iguais returns false for the held
		// Segmento, the new one and the stored key. A null argument also drops the key.
		if(!TypeComparator.iguais(super.getSegmento(),val,this.idSegmento)) {
			super.setSegmento(val);
			if(val==null) this.idSegmento=0;
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * For example, after setSegmento(5L) with no object held this returns 5. A setSegmento(null)
	 * call that changes the link makes it return 0.
	 */
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null?idSegmento:entity.getPK();
	}

	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		// Requires setLazyFieldLoader to have been called. The loaded object is written back with
		// super.setSegmento, so it is held for the next call and modificado stays as it was.
		field = (Segmento) this.lfl.loadLazyField(field,idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}
	
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}
	
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	public String getSigla() {
		lazyLoad();
		return super.getSigla();
	}
	
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
	
	public List getMixProdutoList() {
		lazyLoad();
		return super.getMixProdutoList();
	}
	
	public List getMixLocalList() {
		lazyLoad();
		return super.getMixLocalList();
	}
	
	public List getMixUsuarioList() {
		lazyLoad();
		return super.getMixUsuarioList();
	}
	
	public List getMixPremiacaoList() {
		lazyLoad();
		return super.getMixPremiacaoList();
	}
	
	public List getMixTipologiaList() {
		lazyLoad();
		return super.getMixTipologiaList();
	}
}
