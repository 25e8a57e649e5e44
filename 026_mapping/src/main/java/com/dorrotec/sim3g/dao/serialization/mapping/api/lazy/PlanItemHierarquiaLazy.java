/*
 * Extends the hierarchy entity with deferred loading and change tracking. A whole-object loader
 * given through setLazyLoader runs on the first overridden accessor call and is then dropped. Each
 * item reference is held either as a loaded entity or as a bare id, and the reference getters turn
 * the id into an entity through the field loader from setLazyFieldLoader, which must be set before
 * they are called. Overriding setters raise modificado only when the value actually changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanItemHierarquia;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;

public class PlanItemHierarquiaLazy extends PlanItemHierarquia implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Raised only by the overriding setters on a real change and lowered only through
	 * setModificado, so it reports changes since construction or the last reset.
	 */
	private boolean modificado = false;
	/**
	 * Id of the upper item, kept while the reference itself is not loaded; read back by
	 * getIdPlanItemSup when the entity field is null.
	 */
	private long idPlanItemSup;
	private long idPlanejamentoItem;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after it runs means the whole-object load happens at most once per
	 * setLazyLoader call.
	 */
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
		return modificado;
	}

	@Override
	public void setIdPlanItemHierarq(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPlanItemHierarq(), val)) {
			super.setIdPlanItemHierarq(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id: it triggers no lazyLoad and does not raise modificado, so it can seed an
	 * unloaded reference.
	 */
	public void setPlanItemSup(long idPlanItemSup) {
		this.idPlanItemSup = idPlanItemSup;
	}

	@Override
	public void setPlanItemSup(PlanejamentoItem val) {
		lazyLoad();
		// The stored id is passed as well, so a reference known only by its id can be compared
		// with the new entity.
		if (!TypeComparator.iguais(super.getPlanItemSup(), val, idPlanItemSup)) {
			super.setPlanItemSup(val);
			// Zeroing the id on null makes getIdPlanItemSup return 0 and getPlanItemSup pass 0 to
			// the field loader instead of the old id.
			if (val == null) {
				idPlanItemSup = 0;
			}
			modificado = true;
		}
	}

	public void setPlanejamentoItem(long idPlanejamentoItem) {
		this.idPlanejamentoItem = idPlanejamentoItem;
	}

	@Override
	public void setPlanejamentoItem(PlanejamentoItem val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPlanejamentoItem(), val, idPlanejamentoItem)) {
			super.setPlanejamentoItem(val);
			if (val == null) {
				idPlanejamentoItem = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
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

	/**
	 * Never calls the field loader: with no entity and idPlanItemSup 42 it returns 42; once an
	 * entity is present, its key is returned.
	 */
	public long getIdPlanItemSup() {
		lazyLoad();
		PlanejamentoItem entity = super.getPlanItemSup();
		return (entity == null) ? idPlanItemSup : entity.getPK();
	}

	public long getIdPlanejamentoItem() {
		lazyLoad();
		PlanejamentoItem entity = super.getPlanejamentoItem();
		return (entity == null) ? idPlanejamentoItem : entity.getPK();
	}

	@Override
	public PlanejamentoItem getPlanItemSup() {
		lazyLoad();
		PlanejamentoItem field = super.getPlanItemSup();
		// The result is written back through super, so the next call passes the loaded entity, and
		// the write skips the comparison and leaves modificado unchanged; lfl must already be set
		// or this throws NullPointerException.
		PlanejamentoItem field1 = (PlanejamentoItem) lfl.loadLazyField(field, idPlanItemSup, PlanejamentoItem.class);
		super.setPlanItemSup(field1);
		return field1;
	}

	@Override
	public PlanejamentoItem getPlanejamentoItem() {
		lazyLoad();
		PlanejamentoItem field = super.getPlanejamentoItem();
		PlanejamentoItem field1 = (PlanejamentoItem) lfl.loadLazyField(field, idPlanejamentoItem, PlanejamentoItem.class);
		super.setPlanejamentoItem(field1);
		return field1;
	}

}
