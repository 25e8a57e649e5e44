/*
 * Defers loading of a DiaSemanaLaboral until first access via an ILazyLoader. Its HorarioLaboral
 * link is kept as a long key, which getHorarioLaboral resolves through an ILazyFieldLoader.
 * Setters flag modificado only on a real change. The day value is read and written without
 * triggering a load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

public class DiaSemanaLaboralLazy extends DiaSemanaLaboral implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idHorarioLaboral;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	// Loads the entity's data on first access only; the loader is discarded afterwards
	public void lazyLoad() {
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdDiaSemanaLaboral(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdDiaSemanaLaboral(), val)) {
			super.setIdDiaSemanaLaboral(val);
			modificado = true;
		}
	}

	/**
	 * Unlike the other value setters, this one skips lazyLoad, so it can run before the entity is
	 * loaded.
	 */
	public void setDiaSemana(long val) {
		if(!TypeComparator.iguais(super.getDiaSemana(), val)) {
			super.setDiaSemana(val);
			modificado = true;
		}
	}
	
	// Keeps only the key; the related entity is loaded on demand
	public void setHorarioLaboral(long idHorarioLaboral) {
		this.idHorarioLaboral = idHorarioLaboral;
	}

	public void setHorarioLaboral(HorarioLaboral val) {
		lazyLoad();
		// Passing null zeroes idHorarioLaboral as well, so both getIdHorarioLaboral and the key
		// handed to the field loader become 0.
		if(!TypeComparator.iguais(super.getHorarioLaboral(), val, idHorarioLaboral)) {
			super.setHorarioLaboral(val);
			if(val == null) {
				idHorarioLaboral = 0;
			}
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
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

	public long getIdHorarioLaboral() {
		lazyLoad();
		HorarioLaboral entity = super.getHorarioLaboral();
		// Example: with only setHorarioLaboral(3L) called, this returns 3. An attached entity's PK
		// takes precedence over the key.
		return entity == null ? idHorarioLaboral : entity.getPK();
	}
	
	public HorarioLaboral getHorarioLaboral() {
		lazyLoad();
		HorarioLaboral field = super.getHorarioLaboral();
		// Stores the resolved entity through the superclass setter, so resolving it never raises
		// modificado. A missing field loader fails here with a NullPointerException.
		field = (HorarioLaboral) lfl.loadLazyField(field, idHorarioLaboral, HorarioLaboral.class);
		super.setHorarioLaboral(field);
		return field;
	}
	
	public long getDiaSemana() {
		return super.getDiaSemana();
	}
}
