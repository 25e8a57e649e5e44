/*
 * Lazy-loading subclass of ProdutoImposto that ties a tax value to a Produto, an Imposto and a
 * TipoProduto, each kept as a raw key until it is first needed. Every overridden setter and getter
 * first calls lazyLoad, so the one-shot ILazyLoader fills the object before anything is read or
 * compared. Setters raise modificado only on a real change. The entity getters hand each stored
 * key to the ILazyFieldLoader and cache the entity it returns in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.math.BigDecimal;

public class ProdutoImpostoLazy extends ProdutoImposto implements ILazy {

	private static final long	serialVersionUID	= 1L;
	private long				idImposto;
	private long				idProduto;
	private long				idTipoProduto;
	/**
	 * One-shot loader, set to null after a completed load.
	 */
	private ILazyLoader			lazyLoader;
	private ILazyFieldLoader	lfl;
	private boolean				modificado	= false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * If load throws, the reset below is skipped and the load is attempted again on the next
	 * access.
	 */
	public void lazyLoad() {

		if (this.lazyLoader == null) {
			return;
		}

		this.lazyLoader.load(this);
		this.lazyLoader = null;
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdProdutoImposto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoImposto(), val)) {
			super.setIdProdutoImposto(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores just the key; no load and no change to modificado.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		// The stored key is included in the comparison. Passing null zeroes idProduto so neither
		// getIdProduto nor getProduto use the old key.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Key-only overload, resolved later by getImposto.
	 */
	public void setImposto(long idImposto) {
		this.idImposto = idImposto;
	}

	@Override
	public void setImposto(Imposto val) {
		lazyLoad();
		// A change marks modificado; null also resets idImposto to 0.
		if (!TypeComparator.iguais(super.getImposto(), val, this.idImposto)) {
			super.setImposto(val);
			if (val == null) {
				this.idImposto = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			this.modificado = true;
		}
	}

	/**
	 * Key-only overload, resolved later by getTipoProduto.
	 */
	public void setTipoProduto(long idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	@Override
	public void setTipoProduto(TipoProduto val) {
		lazyLoad();
		// A change marks modificado; null also resets idTipoProduto to 0.
		if (!TypeComparator.iguais(super.getTipoProduto(), val, this.idTipoProduto)) {
			super.setTipoProduto(val);
			if (val == null) {
				this.idTipoProduto = 0;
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
	 * The linked entity's getPK() wins over the stored key; e.g. after setProduto(9L) with no
	 * entity this returns 9.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}

	public long getIdImposto() {
		lazyLoad();
		Imposto entity = super.getImposto();
		return entity == null ? this.idImposto : entity.getPK();
	}

	public long getIdTipoProduto() {
		lazyLoad();
		TipoProduto entity = super.getTipoProduto();
		return entity == null ? this.idTipoProduto : entity.getPK();
	}

	/**
	 * lfl is dereferenced unchecked, so setLazyFieldLoader has to be called before this getter.
	 * The result is cached via super.setProduto, bypassing the override, so loading the link
	 * leaves modificado unchanged.
	 */
	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	/**
	 * Same resolve-and-cache steps using idImposto.
	 */
	@Override
	public Imposto getImposto() {
		lazyLoad();
		Imposto field = super.getImposto();
		field = (Imposto) this.lfl.loadLazyField(field, this.idImposto, Imposto.class);
		super.setImposto(field);
		return field;
	}

	/**
	 * Same resolve-and-cache steps using idTipoProduto.
	 */
	@Override
	public TipoProduto getTipoProduto() {
		lazyLoad();
		TipoProduto field = super.getTipoProduto();
		field = (TipoProduto) this.lfl.loadLazyField(field, this.idTipoProduto, TipoProduto.class);
		super.setTipoProduto(field);
		return field;
	}

	/**
	 * Loads first so the stored value is returned instead of the unset initial one.
	 */
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

}
