/*
 * Subclasses TipoPedidoTabelaPreco so its fields load on demand: each accessor shown here calls
 * lazyLoad first, which runs the attached ILazyLoader once. Setters change a value and set
 * modificado only when TypeComparator.iguais reports a difference. The TipoPedido and TabelaPreco
 * links are each held as an entity in the superclass plus a raw id here. The link getters resolve
 * them through the ILazyFieldLoader, which therefore must be set before they are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;

public class TipoPedidoTabelaPrecoLazy extends TipoPedidoTabelaPreco implements
		ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Cleared by lazyLoad once it has loaded this object, so loading happens at most once.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Raw ids for the two links, filled through the long overloads of setTipoPedido and
	 * setTabelaPreco, and reset to 0 when the matching link is set to null.
	 */
	private long idTipoPedido;
	private long idTabelaPreco;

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
	public void setIdTipoPedidoTabelaPreco(final long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPedidoTabelaPreco(), val)) {
			super.setIdTipoPedidoTabelaPreco(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the id only, without loading and without setting modificado.
	 */
	public void setTipoPedido(final long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(final TipoPedido val) {
		lazyLoad();
		// Also passes the cached id, so a link known only by its id takes part in the comparison.
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			// With the link removed, the id is zeroed so neither getIdTipoPedido nor getTipoPedido
			// returns the old one.
			if (val == null) {
				this.idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setTabelaPreco(final long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public void setTabelaPreco(final TabelaPreco val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
			super.setTabelaPreco(val);
			if (val == null) {
				this.idTabelaPreco = 0;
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
	 * Returns the attached entity's PK when there is one; otherwise returns the cached id, which
	 * is 0 after the link was cleared.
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

	public long getIdTabelaPreco() {
		lazyLoad();
		final TabelaPreco entity = super.getTabelaPreco();
		if (entity == null) {
			return idTabelaPreco;
		} else {
			return entity.getPK();
		}
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		// Uses the superclass setter so caching the resolved entity does not set modificado.
		super.setTipoPedido(field);
		return field;
	}

	@Override
	public TabelaPreco getTabelaPreco() {
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		// Resolves the TabelaPreco in the same way as getTipoPedido, using idTabelaPreco.
		field = lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field);
		return field;
	}
}
