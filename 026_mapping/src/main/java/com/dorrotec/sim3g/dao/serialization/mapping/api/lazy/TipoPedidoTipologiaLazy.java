/*
 * Subclasses TipoPedidoTipologia so it loads on demand: each accessor here first calls lazyLoad,
 * which runs the ILazyLoader once and then detaches it. Setters write to the superclass and set
 * modificado only when TypeComparator.iguais reports a change. The TipoPedido and Tipologia links
 * are kept as superclass entities with cached ids beside them. The link getters resolve each pair
 * through the ILazyFieldLoader, which must be set before they are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TipoPedidoTipologiaLazy extends TipoPedidoTipologia implements
		ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Detached by lazyLoad after it has loaded this object, so loading happens at most once.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Fallback ids for the links, set by the long overloads and reset to 0 when the matching link
	 * is set to null.
	 */
	private long idTipoPedido;
	private long idTipologia;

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

	public void setModificado(final boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdTipoPedidoTipologia(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPedidoTipologia(), val)) {
			super.setIdTipoPedidoTipologia(val);
			this.modificado = true;
		}
	}

	/**
	 * Caches the id only, without loading and without setting modificado.
	 */
	public void setTipoPedido(final long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(final TipoPedido val) {
		lazyLoad();
		// The cached id is compared as well, so a link held only by its id counts as a current
		// value.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			if (val == null) {
				this.idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipologia(final long idTipologia) {
		this.idTipologia = idTipologia;
	}

	@Override
	public void setTipologia(final Tipologia val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
			super.setTipologia(val);
			// Resetting the id stops getIdTipologia and getTipologia from reporting the removed
			// link.
			if (val == null) {
				this.idTipologia = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Returns the attached entity's PK if there is one, otherwise the cached id.
	 */
	public long getIdTipoPedido() {
		lazyLoad();
		final TipoPedido entity = super.getTipoPedido();
		if (entity == null) {
			return idTipoPedido;
		} else {
			return entity.getPK();
		}
	}

	public long getIdTipologia() {
		lazyLoad();
		final Tipologia entity = super.getTipologia();
		if (entity == null) {
			return idTipologia;
		} else {
			return entity.getPK();
		}
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// The field loader gets the current entity, which may be null, plus the cached id, and its
		// result is stored through the superclass setter so modificado stays untouched.
		field = lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}

	@Override
	public Tipologia getTipologia() {
		lazyLoad();
		Tipologia field = super.getTipologia();
		// Same resolution as getTipoPedido, using idTipologia and the Tipologia class.
		field = lfl.loadLazyField(field, idTipologia, Tipologia.class);
		super.setTipologia(field);
		return field;
	}
}
