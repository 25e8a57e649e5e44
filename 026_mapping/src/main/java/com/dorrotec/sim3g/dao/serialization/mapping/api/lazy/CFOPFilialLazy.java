/*
 * A lazily loaded CFOPFilial with two relations, a CFOP and a Local branch, each held either as an
 * entity or as a bare id. The persistence layer first sets the loader, the field loader and the
 * ids. After that, each overridden access runs the one-time lazyLoad. The object-typed getters
 * then resolve ids through the field loader and cache the result without marking the object dirty,
 * and the setters set modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.sim3g.entity.api.model.Local;

public class CFOPFilialLazy extends CFOPFilial implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	private ILazyLoader lazyLoader;
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	private ILazyFieldLoader lfl;
	
	/**
	 * The loader is cleared after the first successful load and kept if load throws.
	 */
	public void lazyLoad () {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdCFOPFilial(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdCFOPFilial(), val)) {
			super.setIdCFOPFilial(val);
			modificado = true;
		}
	}
	
	private boolean modificado = false;
	
	// -----------------------------------------------

	private long idCFOP;

	public void setCFOP(long value) {
		this.idCFOP = value;
	}
	
	@Override
	public void setCFOP(CFOP val) {
		lazyLoad();
		// If the change is accepted and val is null, idCFOP is reset to 0, so getIdCFOP then
		// returns 0.
		if (!TypeComparator.iguais(super.getCFOP(), val, idCFOP)) {
			super.setCFOP(val);
			if(val == null)
				idCFOP = 0;
			modificado = true;
		}
	}
		
	private long idLocalFilial;

	public void setLocalFilial(long value) {
		this.idLocalFilial = value;
	}
	
	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if(val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}
		
	// Propriedades primárias
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		// An equal value leaves modificado as it was.
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
		
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
		
	// Get's dos ids das entidades relacionadas
	public long getIdCFOP() {
		lazyLoad();
		CFOP entity = super.getCFOP();
		// Uses the entity's primary key, cast to Long, when an entity is present; otherwise
		// returns the id stored by setCFOP(long).
		if (entity == null) {
			return idCFOP;
		}
		return (Long) entity.getPK();
	}
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		if (entity == null) {
			return idLocalFilial;
		}
		return (Long) entity.getPK();
	}
	
	// Campos Lazy
	@Override
	public CFOP getCFOP() {
		lazyLoad();
		CFOP field = super.getCFOP();
		// Needs lfl to be set first. The result is stored with super.setCFOP, so resolving the
		// CFOP does not set modificado.
		CFOP properField = (CFOP) this.lfl.loadLazyField(field, this.idCFOP, CFOP.class);
		super.setCFOP(properField);
		return properField;
	}
	
	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		Local properField = (Local) this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		// Resolved from idLocalFilial and cached with the same super call, keeping the dirty flag
		// untouched.
		super.setLocalFilial(properField);
		return properField;
	}
 
}
