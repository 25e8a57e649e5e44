/*
 * Wraps a ProdutoConjunto whose Conjunto and Produto references can each be held as an id and
 * fetched on demand, while tracking whether any setter changed a value. Every setter and getter
 * shown here first calls lazyLoad, so the first access of either kind runs the pending ILazyLoader
 * once before any field is read or compared. The object getters then resolve each reference
 * through the ILazyFieldLoader and keep the result, and the id getters prefer a held entity's key
 * over the saved id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;

public class ProdutoConjuntoLazy extends ProdutoConjunto implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set by any setter whose value differs and reset only through setModificado.
	 */
	private boolean modificado = false;

	/** Fetched lazy field: this.Conjunto */
	private long idConjunto;

	/** Fetched lazy field: this.Produto */
	private long idProduto;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled after its single run, so later accessors skip straight to the stored
	 * fields.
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
	public void setIdProdutoConjunto(long val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getIdProdutoConjunto(), val))) {
			super.setIdProdutoConjunto(val);
			modificado = true;
		}
	}

	/**
	 * Keeps only the key; unlike the object setter it neither loads nor marks the object modified.
	 */
	public void setConjunto(long idConjunto) {
		this.idConjunto = idConjunto;
	}

	@Override
	public void setConjunto(Conjunto val) {
		this.lazyLoad();
		// The saved id is passed along with both objects, so the comparison can take into account
		// a reference that is known only by its key.
		if (!TypeComparator.iguais(super.getConjunto(), val, this.idConjunto)) {
			super.setConjunto(val);
			// Zeroing the id on a null Conjunto stops getIdConjunto from reporting the previous
			// key.
			if (val == null) {
				this.idConjunto = 0;
			}
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getCodigoERP(), val))) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getWsVersao(), val))) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/** Lazy field getters */
	public long getIdConjunto() {
		this.lazyLoad();
		Conjunto entity = super.getConjunto();
		// A held Conjunto wins: with idConjunto 7 and none held this returns 7, otherwise it
		// returns entity.getPK().
		return (entity == null ? idConjunto : entity.getPK());
	}

	public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null ? idProduto : entity.getPK());
	}

	@Override
	public Conjunto getConjunto() {
		this.lazyLoad();
		Conjunto field = super.getConjunto();
		field = (Conjunto) lfl.loadLazyField(field, idConjunto,
				Conjunto.class);
		// Written back through super so the next call passes the fetched object to the field
		// loader and the fetch leaves modificado as it was.
		super.setConjunto(field);
		return field;
	}

	@Override
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, idProduto,
				Produto.class);
		super.setProduto(field);
		return field;
	}

}
