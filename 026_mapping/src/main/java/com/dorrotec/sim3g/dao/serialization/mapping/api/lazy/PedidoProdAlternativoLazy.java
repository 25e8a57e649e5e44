/*
 * Wraps a PedidoProdAlternativo so that it is filled by an ILazyLoader on first use and tracks
 * edits in modificado. Its PedidoProduto and Produto references are held as primary keys, set by
 * the long overloads, until the entity getters fetch them through the ILazyFieldLoader and cache
 * them in the superclass. Setters load first, then store and mark dirty only when TypeComparator
 * reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class PedidoProdAlternativoLazy extends PedidoProdAlternativo implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by setters that change a value; setModificado resets it.
	 */
	private boolean modificado = false;
	private long idPedidoProduto;
	private long idProduto;
	
	
	/**
	 * Lets the first call to lazyLoad pass this object to the loader.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once per successful load, because the reference is dropped
	 * afterwards.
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
	
	/* Set methods */
	
	@Override
	public void setIdPedidoProdAlternativo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoProdAlternativo(), val)) {
			super.setIdPedidoProdAlternativo(val);
			modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	
	/**
	 * Stores the key only; nothing is loaded and the object is not marked modified.
	 */
	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
			super.setPedidoProduto(val);
			// A null entity also zeroes the key, so getIdPedidoProduto returns 0 instead of a
			// stale id.
			if (val == null) {
				idPedidoProduto = 0;
			}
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
			// Clears idProduto for the same reason, keeping getIdProduto and the field loader from
			// reviving the old product.
			if (val == null) {
				idProduto = 0;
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

	
	/* Get methods */
	
		
	public long getIdPedidoProduto() {
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		// Example: with idPedidoProduto 7 and no entity loaded this returns 7.
		return (entity == null) ? idPedidoProduto : entity.getPK(); 
	}
	
	
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null) ? idProduto : entity.getPK(); 
	}
	
		
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		// The field loader must be set by now; its result is cached through super without touching
		// modificado.
		field = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		super.setPedidoProduto(field);
		return field;
	}
	
		
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		// Fetches the Produto from idProduto and caches it through super without touching
		// modificado.
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

		
}
