/*
 * Wraps ProdutoSimilar so that it is loaded on first use and its changes are tracked. An
 * ILazyLoader fills the object once through lazyLoad. Its two Produto references, the product and
 * its similar, may be held as bare ids until their getters fetch them through the
 * ILazyFieldLoader. Setters set modificado only when the value actually differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;

public class ProdutoSimilarLazy extends ProdutoSimilar implements ILazy {
	
	private static final long serialVersionUID = 1L;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;	
	private boolean modificado = false;
	private long idProduto;
	private long idSimilar;
		
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing lazyLoader after load returns makes this a one-time step that every overridden
	 * accessor can call cheaply.
	 */
	public void lazyLoad(){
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
	
	@Override
	public void setIdProdutoSimilar(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoSimilar(), val)) {
			super.setIdProdutoSimilar(val);
			this.modificado = true;
		}
	}
	
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) this.idProduto = 0;
			this.modificado = true;
		}
	}
	
	/**
	 * Stores only the key of the similar product; it neither fetches the object nor marks the
	 * object as modified.
	 */
	public void setSimilar(long idSimilar) {
		this.idSimilar = idSimilar;
	}
	
	@Override
	public void setSimilar(Produto val) {
		lazyLoad();
		// Passing null zeroes idSimilar as well, so the cleared link does not fall back to the old
		// id in getIdSimilar or getSimilar.
		if (!TypeComparator.iguais(super.getSimilar(), val, this.idSimilar)) {
			super.setSimilar(val);
			if (val == null) this.idSimilar = 0;
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(java.lang.String val) {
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
	
		
	public long getIdProduto(){
		lazyLoad();
		Produto entity = super.getProduto();
		return entity==null ? this.idProduto : entity.getPK();
	}
	
	/**
	 * Returns the held Produto's key if one is present, otherwise the id given to
	 * setSimilar(long), which is 0 if none was given.
	 */
	public long getIdSimilar(){
		lazyLoad();
		Produto entity = super.getSimilar();
		return entity==null ? this.idSimilar : entity.getPK();
	}
	
	@Override
	public Produto getProduto(){
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public Produto getSimilar(){
		lazyLoad();
		Produto field = super.getSimilar();
		// Stored through super.setSimilar so that the fetched object is kept without setting
		// modificado.
		field = (Produto) lfl.loadLazyField(field, this.idSimilar, com.dorrotec.sim3g.entity.api.model.Produto.class);
		super.setSimilar(field);
		return field;
	}
}
