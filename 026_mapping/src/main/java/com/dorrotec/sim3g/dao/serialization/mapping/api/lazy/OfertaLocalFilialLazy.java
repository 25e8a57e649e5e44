/*
 * Lazy, change-tracking wrapper for an OfertaLocalFilial that links an Oferta to a Local. lazyLoad
 * runs first and fires the one-shot loader. Setters then update the superclass and raise
 * modificado only when TypeComparator sees a difference. Each link can be held as an id alone or
 * as an entity, and the entity getters ask the field loader to resolve the id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;

public class OfertaLocalFilialLazy extends com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial
		implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Fallback ids for the two links, returned by the id getters when the matching entity field is
	 * null.
	 */
	private long idLocalFilial;
	private long idOferta;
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
		// The loader is cleared only after load returns, so a load that throws is tried again on
		// the next access.
		if (lazyLoader != null) {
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

	public void setIdOfertaLocalFilial(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOfertaLocalFilial(), val)) {
			super.setIdOfertaLocalFilial(val);
			this.modificado = true;
		}
	}


	/**
	 * Records only the id, without loading or marking the object modified.
	 */
	public void setOferta(long val) {
		this.idOferta = val;
	}
	
	public void setOferta(com.dorrotec.sim3g.entity.api.model.Oferta val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOferta(), val, idOferta)) {
			super.setOferta(val);
			// A null entity zeroes the id too, so getIdOferta then reports 0 rather than an old
			// id.
			if (val == null) {
				idOferta = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setLocalFilial(long val) {
		this.idLocalFilial = val;
	}

	public void setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				idLocalFilial = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta entity = super.getOferta();
		// setOferta(5L) alone makes this return 5. After an Oferta whose PK is 9 is set, it
		// returns 9, although idOferta is still 5.
		return entity == null ? this.idOferta : entity.getPK();
	}

	public long getIdLocalFilial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalFilial();
		return entity == null ? this.idLocalFilial : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.Oferta getOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta field = super.getOferta();
		// lfl must be set beforehand. It receives the current entity, which may be null, plus the
		// stored id, and its answer replaces the superclass field without raising modificado.
		com.dorrotec.sim3g.entity.api.model.Oferta field2 = (com.dorrotec.sim3g.entity.api.model.Oferta) lfl
				.loadLazyField(field, this.idOferta, Oferta.class);
		super.setOferta(field2);
		return field2;
	}

	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local field = super.getLocalFilial();
		com.dorrotec.sim3g.entity.api.model.Local field2 = (com.dorrotec.sim3g.entity.api.model.Local) lfl
				.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(field2);
		return field2;
	}

}
