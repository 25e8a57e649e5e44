/*
 * Wraps an IndicadorSerieParam for on-demand loading and change tracking, linking an
 * IndicadorSerie to an IndicadorParametro. A single lazyLoad pass fills the object. Setters then
 * mark it modified only on real changes, and each link is held as a bare id until its getter asks
 * the ILazyFieldLoader for the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;

public class IndicadorSerieParamLazy extends IndicadorSerieParam implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Fallback ids for the two links, read by the id getters whenever the superclass holds no
	 * object for that link.
	 */
	private long idIndicadorParametro;
	private long idIndicadorSerie;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	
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
	public void setIdIndicadorSerieParam(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdIndicadorSerieParam(), val)) {
			super.setIdIndicadorSerieParam(val);
			modificado = true;
		}
	}

	/**
	 * Primes the link by id alone, with no load and no change to modificado.
	 */
	public void setIndicadorSerie(long idIndicadorSerie) {
		this.idIndicadorSerie = idIndicadorSerie;
	}
	
	@Override
	public void setIndicadorSerie(IndicadorSerie val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIndicadorSerie(), val, this.idIndicadorSerie)) {
			super.setIndicadorSerie(val);
			// A null assignment clears the fallback id as well, so getIdIndicadorSerie then yields
			// 0.
			if(val == null)
				this.idIndicadorSerie = 0L;
			modificado = true;
		}
	}

	public void setIndicadorParametro(long idIndicadorParametro) {
		this.idIndicadorParametro = idIndicadorParametro;
	}
	
	@Override
	public void setIndicadorParametro(IndicadorParametro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIndicadorParametro(), val, this.idIndicadorParametro)) {
			super.setIndicadorParametro(val);
			if(val == null)
				this.idIndicadorParametro = 0L;
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * Avoids getIndicadorSerie so that asking for the id never starts a field load; it returns the
	 * held object's getPK() or else the stored id.
	 */
	public long getIdIndicadorSerie() {
		lazyLoad(); 
		IndicadorSerie entity = super.getIndicadorSerie();
		return entity == null ? this.idIndicadorSerie : entity.getPK() ;
	}

	public long getIdIndicadorParametro() {
		lazyLoad(); 
		IndicadorParametro entity = super.getIndicadorParametro();
		return entity == null ? this.idIndicadorParametro : entity.getPK() ;
	}

	@Override
	public IndicadorSerie getIndicadorSerie() {
		lazyLoad(); 
		IndicadorSerie val = super.getIndicadorSerie();
		val = (IndicadorSerie) this.lfl.loadLazyField(val, this.idIndicadorSerie, IndicadorSerie.class);
		// Stores the loaded reference through super, so a read does not count as a modification.
		super.setIndicadorSerie(val);
		return val;
	}

	@Override
	public IndicadorParametro getIndicadorParametro() {
		lazyLoad(); 
		IndicadorParametro val = super.getIndicadorParametro();
		val = (IndicadorParametro) this.lfl.loadLazyField(val, this.idIndicadorParametro, IndicadorParametro.class);
		super.setIndicadorParametro(val);
		return val;
	}
	
}
