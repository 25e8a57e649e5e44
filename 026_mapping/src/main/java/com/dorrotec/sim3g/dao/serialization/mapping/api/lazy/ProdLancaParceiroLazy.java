/*
 * Fills a ProdLancaParceiro on first use and notes whether its values were changed afterwards.
 * Before reading or writing, each overridden accessor runs the one-time ILazyLoader. The Produto
 * and Parceiro references are then fetched by the ILazyFieldLoader from ids stored through
 * setProduto(long) and setParceiro(long). All the object setters share the modificado flag, which
 * the caller can query or reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaParceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaParceiroLazy extends ProdLancaParceiro implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idParceiro;
	private long idProduto;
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
	 * A single load per loader: setting lazyLoader to null means later calls return at once.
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
	public void setIdProdLancaParceiro(long val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdProdLancaParceiro(), val)) {
			super.setIdProdLancaParceiro(val);
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();

		// The comparison also receives idProduto, so the stored id takes part in deciding whether
		// the new Produto counts as a change.
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Records the Parceiro key for getParceiro to resolve later, without loading or flagging a
	 * change.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);

			// Clearing the key keeps getIdParceiro at 0 after the Parceiro is removed.
			if (val == null) {
				idParceiro = 0;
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

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		// The field loader gets the current Produto and idProduto. Its result is cached with
		// super.setProduto, so reading never sets modificado.
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
}
