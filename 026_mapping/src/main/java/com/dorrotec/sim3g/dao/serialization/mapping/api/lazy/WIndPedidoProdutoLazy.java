/*
 * Wraps a WIndPedidoProduto entity so its stored values are filled on first access and its
 * ProdutoGrade and PedidoProduto relations can be kept as bare ids. Every overridden accessor
 * calls lazyLoad first, handing the object once to the ILazyLoader and then dropping the loader.
 * Setters update the superclass and set modificado only when TypeComparator.iguais sees a
 * difference. Long-typed setters record ids, the getId methods prefer an attached entity's key,
 * and the entity getters resolve through the ILazyFieldLoader and cache the result in the
 * superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto;

public class WIndPedidoProdutoLazy extends WIndPedidoProduto implements com.dorrotec.persistence.api.lazy.ILazy{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids of the related entities, used only while the superclass holds no entity for that
	 * relation.
	 */
	private long idProdutoGrade;
	private long idPedidoProduto;
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by getProdutoGrade and getPedidoProduto, so it must be set first.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Set by setters that change a value and reset only through setModificado.
	 */
	private boolean modificado = false;
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// After this, lazyLoad returns at once, so the loader runs at most once.
			lazyLoader = null;
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
	 */
	public boolean modificado() {
		return this.modificado;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#setIdWIndPedidoProduto(long)
	 */
	public void setIdWIndPedidoProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWIndPedidoProduto(), val)) {
			super.setIdWIndPedidoProduto(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idProdutoGrade idProdutoGrade
	 */
	public void setProdutoGrade(long idProdutoGrade) {
		// Only records the id. It does not load or set modificado, and an attached entity still
		// takes precedence in getIdProdutoGrade.
		this.idProdutoGrade = idProdutoGrade;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#setProdutoGrade(com.dorrotec.sim3g.entity.api.model.ProdutoGrade)
	 */
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		// The stored id joins the comparison because the superclass entity is null while the
		// relation is held as an id.
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			// Null zeroes the id, so getIdProdutoGrade then returns 0 rather than an earlier id.
			if (val == null) {
				this.idProdutoGrade = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idPedidoProduto idPedidoProduto
	 */
	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#setPedidoProduto(com.dorrotec.sim3g.entity.api.model.PedidoProduto)
	 */
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, this.idPedidoProduto)) {
			super.setPedidoProduto(val);
			// Null clears the id. For example, a stored id of 8 becomes 0, and getPedidoProduto
			// passes 0 to the field loader.
			if (val == null) {
				this.idPedidoProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#setCodigoERP(java.lang.String)
	 */
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @return id of ProdutoGrade
	 */
	public long getIdProdutoGrade() {
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		return (entity == null ? this.idProdutoGrade : entity.getPK());
	}
	
	/**
	 * @return id of PedidoProduto
	 */
	public long getIdPedidoProduto() {
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		// Example: an attached entity with key 6 and a stored id of 20 give 6; with no entity the
		// result is 20.
		return (entity == null ? this.idPedidoProduto : entity.getPK());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#getProdutoGrade()
	 */
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		// The field loader gets the current entity, which may be null, the stored id and the
		// class, and its result is kept.
		field = (ProdutoGrade) this.lfl.loadLazyField(field, idProdutoGrade, ProdutoGrade.class);
		// Caching via super bypasses the comparison, so reading the relation never marks the
		// object modified.
		super.setProdutoGrade(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto#getPedidoProduto()
	 */
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		field = (PedidoProduto) this.lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		// Stored through super as in getProdutoGrade, leaving modificado unchanged.
		super.setPedidoProduto(field);
		return field;
	}
	
}
