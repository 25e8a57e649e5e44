/*
 * Adds load-on-first-access and change tracking to a MixTipologia that links a Mix to a Tipologia.
 * Each overriding setter first calls lazyLoad, so its comparison sees loaded data. It then updates
 * the superclass and sets modificado only when TypeComparator reports a difference. Each link can
 * be known by id alone until getMix or getTipologia resolves it through the ILazyFieldLoader and
 * stores the entity back in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class MixTipologiaLazy extends MixTipologia implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private long idMix;
	
	private long idTipologia;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if(lazyLoader != null) {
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
	
	@Override
	public void setIdMixTipologia(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMixTipologia(), val)) {
			super.setIdMixTipologia(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Only records the id and raises no modificado flag.
	 */
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	@Override
	public void setMix(Mix val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMix(), val, this.idMix)) {
			super.setMix(val);
			if(val == null) {
				this.idMix = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}
	
	@Override
	public void setTipologia(Tipologia val) {
		lazyLoad();
		// Passes idTipologia so that a link held only by id is part of the comparison. A null
		// value also sets that id to 0.
		if(!TypeComparator.iguais(super.getTipologia(), val, this.idTipologia)) {
			super.setTipologia(val);
			if(val == null) {
				this.idTipologia = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	public long getIdMix() {
		this.lazyLoad();
		Mix entity = super.getMix();
		return entity == null ? this.idMix : entity.getPK();
	}
	
	/**
	 * Returns the held Tipologia's key if there is one. Otherwise it returns the id from
	 * setTipologia(long), which is 0 if that was never called or the link was cleared.
	 */
	public long getIdTipologia() {
		this.lazyLoad();
		Tipologia entity = super.getTipologia();
		return entity == null ? this.idTipologia : entity.getPK();
	}
	
	public Mix getMix() {
		this.lazyLoad();
		Mix field = super.getMix();
		Mix field1 = (Mix) lfl.loadLazyField(field, this.idMix, Mix.class);
		super.setMix(field1);
		return field1;
	}
	
	/**
	 * The loaded entity is stored with super.setTipologia, so this lookup neither runs the change
	 * check nor sets modificado. lfl must be set first.
	 */
	public Tipologia getTipologia() {
		this.lazyLoad();
		Tipologia field = super.getTipologia();
		Tipologia field1 = (Tipologia) lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
		super.setTipologia(field1);
		return field1;
	}
	
}
