/*
 * Wraps a ProdutoConfiguracao so its Produto can be held as a bare id and fetched on demand, and
 * records whether a setter changed anything. The loader given to setLazyLoader runs at most once
 * through lazyLoad, which only setIdProdutoConfiguracao triggers here. getProduto resolves the
 * Produto through the ILazyFieldLoader, so setLazyFieldLoader must be called before it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;

public class ProdutoConfiguracaoLazy extends ProdutoConfiguracao implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Turns true on the first setter call that changes a value and goes back to false only through
	 * setModificado.
	 */
	private boolean modificado = false;

	/** Fetched lazy field: this.Produto */
	private long idProduto;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Hands this object to the loader once and then drops the reference, so repeat calls do
	 * nothing.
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
	public void setIdProdutoConfiguracao(long val) {
		this.lazyLoad();
		// Runs any pending load first, then writes and flags a change only when
		// TypeComparator.iguais reports the old and new id differ.
		if (!(TypeComparator.iguais(super.getIdProdutoConfiguracao(), val))) {
			super.setIdProdutoConfiguracao(val);
			modificado = true;
		}
	}

	@Override
	public void setLargura(java.math.BigDecimal val) {
		if (!(TypeComparator.iguais(super.getLargura(), val))) {
			super.setLargura(val);
			modificado = true;
		}
	}

	@Override
	public void setAltura(java.math.BigDecimal val) {
		if (!(TypeComparator.iguais(super.getAltura(), val))) {
			super.setAltura(val);
			modificado = true;
		}
	}

	@Override
	public void setComprimento(java.math.BigDecimal val) {
		if (!(TypeComparator.iguais(super.getComprimento(), val))) {
			super.setComprimento(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the foreign key for a later fetch; the held Produto and the modified flag stay
	 * untouched.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// Clearing the Produto also zeroes the saved id, so getIdProduto then returns 0 rather
			// than the old key.
			if (val == null) {
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	/** Lazy field getters */
	public long getIdProduto() {
		Produto entity = super.getProduto();
		// A held Produto wins over the saved id: with idProduto 42 and no entity this returns 42,
		// and once an entity is set it returns entity.getPK().
		return (entity == null ? idProduto : entity.getPK());
	}

	@Override
	public Produto getProduto() {
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, idProduto,
				Produto.class);
		// Writes the fetched value through super, so the fetch does not go through this class's
		// setter and does not raise modificado.
		super.setProduto(field);
		return field;
	}

	@Override
	public java.math.BigDecimal getLargura() {
		return super.getLargura();
	}

	@Override
	public java.math.BigDecimal getAltura() {
		return super.getAltura();
	}

	@Override
	public java.math.BigDecimal getComprimento() {
		return super.getComprimento();
	}

}
