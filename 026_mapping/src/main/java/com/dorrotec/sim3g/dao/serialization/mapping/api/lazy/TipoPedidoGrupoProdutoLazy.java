/*
 * Lazy-loading, change-tracking form of the TipoPedidoGrupoProduto link entity. lazyLoad runs the
 * installed ILazyLoader once to fill the object. The TipoPedido and GrupoProduto references may be
 * held only as long ids until their getters resolve them through the ILazyFieldLoader and cache
 * the result in the superclass. Setters mark modificado only when TypeComparator.iguais reports a
 * difference. For the references, that comparison also takes in the stored id, and setting a
 * reference to null resets its id to 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;

public class TipoPedidoGrupoProdutoLazy extends TipoPedidoGrupoProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * These ids hold the keys of the referenced entities before those entities are resolved. They
	 * are written by the long overloads of the setters.
	 */
	private long idGrupoProduto;
	private long idTipoPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = Boolean.valueOf(false);

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoPedidoGrupoProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPedidoGrupoProduto(), val)) {
			super.setIdTipoPedidoGrupoProduto(val);
			modificado = true;
		}
	}

	/**
	 * This only stores the key. No load runs, and the object is not marked modified.
	 */
	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		// The comparison takes the current entity, the new one and the id recorded through the
		// long overload, so a reference known only by id is still part of the check.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			// Zeroing the id on null keeps getIdTipoPedido from reporting a reference that has
			// been removed.
			if (val == null)
				idTipoPedido = 0;
			modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			// Like the TipoPedido case, setting the group to null drops its stored id, so
			// getIdGrupoProduto then returns 0.
			if (val == null)
				idGrupoProduto = 0;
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
	 * This reads the entity through super.getTipoPedido, so no field loader is called. If no
	 * entity is held it falls back to the stored id; for example, after setTipoPedido(4L) it
	 * returns 4 until an entity is assigned.
	 */
	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null ? idTipoPedido : entity.getPK());
	}

	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null ? idGrupoProduto : entity.getPK());
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// lfl must have been installed through setLazyFieldLoader before this call, since it is
		// used without a null check. Its result, whether resolved from idTipoPedido or the entity
		// passed in, becomes the cached field.
		field = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, com.dorrotec.sim3g.entity.api.model.TipoPedido.class);
		// Writing back through the superclass setter skips the change check, so resolving the
		// reference does not set modificado.
		super.setTipoPedido(field);
		return field;
	}

	@Override
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		// This resolves GrupoProduto from idGrupoProduto through the same loader, and it too
		// requires lfl to be set.
		field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, com.dorrotec.sim3g.entity.api.model.GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}

}
