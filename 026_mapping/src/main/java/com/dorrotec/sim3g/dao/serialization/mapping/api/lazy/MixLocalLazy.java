/*
 * Lazy, change-tracking form of a MixLocal that links to a Mix, a Local and a Parceiro. Each link
 * is kept either as an object in the superclass or as a key in idMix, idLocal or idParceiro. A
 * long overload records the key alone; an object overload runs lazyLoad, compares through
 * TypeComparator.iguais and sets modificado on change. The getIdX methods return the held object's
 * PK when there is one, otherwise the key, and the getX methods resolve the key through the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class MixLocalLazy extends MixLocal implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader = null;
	private ILazyFieldLoader lfl = null;
	private boolean modificado = false;
	
	/**
	 * The three keys are independent. Each is zeroed only by passing null to its own object
	 * setter, and only when that call changes the link.
	 */
	private long idMix;
	private long idLocal;
	private long idParceiro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * One-shot: the loader is set to null only after load returns.
	 */
	public void lazyLoad() {
		if(this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMixLocal(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMixLocal(),val)) {
			super.setIdMixLocal(val);
			modificado = true;
		}
	}
	
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	public void setMix(Mix val) {
		lazyLoad();
		// A change to the Mix sets modificado; a null Mix also zeroes idMix, so getIdMix then
		// returns 0.
		if(!TypeComparator.iguais(super.getMix(),val,this.idMix)) {
			super.setMix(val);
			if(val==null) this.idMix=0;
			modificado = true;
		}
	}
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(),val,this.idLocal)) {
			super.setLocal(val);
			if(val==null) this.idLocal=0;
			modificado = true;
		}
	}
	
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(),val,this.idParceiro)) {
			super.setParceiro(val);
			if(val==null) this.idParceiro=0;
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
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdMix() {
		lazyLoad();
		Mix entity = super.getMix();
		return entity == null?idMix:entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null?idLocal:entity.getPK();
	}

	/**
	 * The same rule holds for all three id getters: with a Parceiro of PK 9 held this returns 9,
	 * even if idParceiro is still 3 from setParceiro(3L).
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null?idParceiro:entity.getPK();
	}

	/**
	 * Each resolver needs lfl set beforehand. The loaded object is kept through the superclass
	 * setter, which does not touch modificado.
	 */
	public Mix getMix() {
		lazyLoad();
		Mix field = super.getMix();
		field = (Mix) this.lfl.loadLazyField(field,idMix, Mix.class);
		super.setMix(field);
		return field;
	}
	
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) this.lfl.loadLazyField(field,idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field,idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
