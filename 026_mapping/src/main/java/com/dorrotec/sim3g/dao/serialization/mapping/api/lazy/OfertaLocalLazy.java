/*
 * Gives an OfertaLocal, the link between an Oferta and a Local, deferred loading and a dirty flag.
 * Nearly every accessor calls lazyLoad, which runs the assigned loader once and then drops it.
 * Setters write to the superclass only on a real difference, and then set modificado. Both links
 * keep an id next to the entity, so they can be set by id and resolved later through the field
 * loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Oferta;

public class OfertaLocalLazy extends com.dorrotec.sim3g.entity.api.model.OfertaLocal implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Ids for the Local and Oferta links, used when no entity is held and passed to the field
	 * loader.
	 */
	private long idLocal;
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

	public void setIdOfertaLocal(long val) {
		lazyLoad();
		// The comparison runs after loading, so setting the value that was already stored leaves
		// modificado untouched.
		if (!TypeComparator.iguais(super.getIdOfertaLocal(), val)) {
			super.setIdOfertaLocal(val);
			this.modificado = true;
		}
	}

	public void setOferta(long val) {
		this.idOferta = val;
	}
	
	public void setOferta(com.dorrotec.sim3g.entity.api.model.Oferta val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOferta(), val, idOferta)) {
			super.setOferta(val);
			if (val == null) {
				idOferta = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Id-only setter: it runs no lazyLoad and raises no change flag, and a Local entity already
	 * set still takes priority in getIdLocal.
	 */
	public void setLocal(long val) {
		this.idLocal = val;
	}

	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			// Dropping the entity resets idLocal to 0; a new non-null entity does not touch
			// idLocal.
			if (val == null) {
				idLocal = 0;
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
		return entity == null ? this.idOferta : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocal();
		// idLocal 3 with no entity gives 3; once a Local with PK 8 is held, this gives 8.
		return entity == null ? this.idLocal : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.Oferta getOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta field = super.getOferta();
		com.dorrotec.sim3g.entity.api.model.Oferta field2 = (com.dorrotec.sim3g.entity.api.model.Oferta) lfl
				.loadLazyField(field, this.idOferta, Oferta.class);
		super.setOferta(field2);
		return field2;
	}

	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local field = super.getLocal();
		// Requires setLazyFieldLoader first. The resolved Local is written back through
		// super.setLocal, so the next call hands the loader that entity, and the dirty flag stays
		// as it was.
		com.dorrotec.sim3g.entity.api.model.Local field2 = (com.dorrotec.sim3g.entity.api.model.Local) lfl
				.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field2);
		return field2;
	}

}
