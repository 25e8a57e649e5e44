/*
 * Wraps a WIndNotaFiscalProduto entity so its stored values are filled on first access and its
 * ProdutoGrade and NotaFiscalProduto relations can be kept as bare ids. Every overridden accessor
 * first calls lazyLoad, which passes the object once to the ILazyLoader and then drops the loader.
 * Setters write to the superclass only when TypeComparator.iguais sees a difference, and then set
 * modificado. Long-typed setters record ids, the getId methods prefer an attached entity's key,
 * and the entity getters resolve through the ILazyFieldLoader and cache the result in the
 * superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto;

public class WIndNotaFiscalProdutoLazy extends WIndNotaFiscalProduto implements com.dorrotec.persistence.api.lazy.ILazy{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids of the related entities, consulted only while the superclass holds no entity for that
	 * relation.
	 */
	private long idProdutoGrade;
	private long idNotaFiscalProduto;
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getProdutoGrade or getNotaFiscalProduto runs, because both call it
	 * without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by setters that change a value; only setModificado lowers it.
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
			// Dropping the loader makes the load happen at most once.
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
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#setIdWIndNotaFiscalProduto(long)
	 */
	public void setIdWIndNotaFiscalProduto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWIndNotaFiscalProduto(), val)) {
			super.setIdWIndNotaFiscalProduto(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idProdutoGrade idProdutoGrade
	 */
	public void setProdutoGrade(long idProdutoGrade) {
		// Stores the id only. There is no load and no modificado change, and an attached entity
		// still wins in getIdProdutoGrade.
		this.idProdutoGrade = idProdutoGrade;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#setProdutoGrade(com.dorrotec.sim3g.entity.api.model.ProdutoGrade)
	 */
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		// The stored id is passed with both entities because, while the relation is id-only, the
		// superclass entity is null.
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			// Null zeroes the id. For example, a stored id of 12 becomes 0, so getIdProdutoGrade
			// returns 0 afterwards.
			if (val == null) {
				this.idProdutoGrade = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idNotaFiscalProduto idNotaFiscalProduto
	 */
	public void setNotaFiscalProduto(long idNotaFiscalProduto) {
		this.idNotaFiscalProduto = idNotaFiscalProduto;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#setNotaFiscalProduto(com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto)
	 */
	public void setNotaFiscalProduto(NotaFiscalProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, this.idNotaFiscalProduto)) {
			super.setNotaFiscalProduto(val);
			// Null clears the id so an earlier id is no longer reported or resolved.
			if (val == null) {
				this.idNotaFiscalProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#setCodigoERP(java.lang.String)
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
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#setWsVersao(long)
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
		// Example: an attached entity with key 4 and a stored id of 10 give 4; with no entity the
		// result is 10.
		return (entity == null ? this.idProdutoGrade : entity.getPK());
	}
	
	/**
	 * @return id of NotaFiscalProduto
	 */
	public long getIdNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto entity = super.getNotaFiscalProduto();
		return (entity == null ? this.idNotaFiscalProduto : entity.getPK());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#getProdutoGrade()
	 */
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		// The current entity, which may be null, the stored id and the class go to the field
		// loader; its result replaces the local value.
		field = (ProdutoGrade) this.lfl.loadLazyField(field, idProdutoGrade, ProdutoGrade.class);
		// Caching through super skips this class's setter, so resolving the relation does not set
		// modificado.
		super.setProdutoGrade(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto#getNotaFiscalProduto()
	 */
	public NotaFiscalProduto getNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto field = super.getNotaFiscalProduto();
		field = (NotaFiscalProduto) this.lfl.loadLazyField(field, idNotaFiscalProduto, NotaFiscalProduto.class);
		// Stored through super for the same reason as in getProdutoGrade.
		super.setNotaFiscalProduto(field);
		return field;
	}
	
}
