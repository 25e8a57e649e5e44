/*
 * Delays filling a ProdLancaTipoPedido until an overridden accessor runs, and flags the object
 * when a setter stores a differing value. A whole-object ILazyLoader runs once through lazyLoad at
 * the top of each overridden accessor. An ILazyFieldLoader turns the ids in idProduto and
 * idTipoPedido into Produto and TipoPedido objects when their getters are called. The long
 * overloads of setProduto and setTipoPedido supply those ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class ProdLancaTipoPedidoLazy extends ProdLancaTipoPedido implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idProduto;
	private long idTipoPedido;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader right after load limits it to one run per setLazyLoader call.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdProdLancaTipoPedido(long val) {
		lazyLoad();

		// A differing value is written and marks the object modified. An equal value changes
		// nothing.
		if (!TypeComparator.iguais(super.getIdProdLancaTipoPedido(), val)) {
			super.setIdProdLancaTipoPedido(val);
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Only stores the key. For example, setTipoPedido(3L) followed by getIdTipoPedido with no
	 * TipoPedido attached returns 3.
	 */
	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);

			// A null TipoPedido also drops the key, so later lookups use 0.
			if (val == null) {
				idTipoPedido = 0;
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

	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? idTipoPedido : entity.getPK();
	}

	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		// Requires a field loader set beforehand. The loaded value is kept through
		// super.setTipoPedido, which leaves modificado alone.
		field = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}
}
