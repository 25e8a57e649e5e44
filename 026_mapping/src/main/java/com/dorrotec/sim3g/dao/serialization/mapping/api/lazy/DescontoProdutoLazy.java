/*
 * Defers loading of a DescontoProduto until first access, using an ILazyLoader. Its links to
 * Produto and Desconto are kept as long keys, which getProduto and getDesconto turn into entities
 * through an ILazyFieldLoader. Most value setters load first, then change the field and set
 * modificado only when the comparison reports a difference. Both loaders are injected through
 * setters, and the field loader has to be present before either relation getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.DescontoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class DescontoProdutoLazy extends DescontoProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idDesconto;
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
	
	// Loads the entity's data on first access only; the loader is discarded afterwards
	public void lazyLoad() {
		// If load throws, lazyLoader is still set, so the next access tries loading again; only a
		// completed load clears it.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdDescontoProduto(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdDescontoProduto(), val)) {
			super.setIdDescontoProduto(val);
			modificado = true;
		}
	}
	
	// Keeps only the key; the related entity is loaded on demand
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public void setProduto(Produto val) {
		lazyLoad();
		// A null argument also zeroes idProduto, so a later getIdProduto returns 0 rather than the
		// previous key.
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if(val == null) {
				idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setDesconto(long idDesconto) {
		this.idDesconto = idDesconto;
	}

	public void setDesconto(Desconto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
			super.setDesconto(val);
			if(val == null) {
				idDesconto = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * The quantity range setters and getters skip lazyLoad, so they act on the current fields even
	 * before the entity has been loaded.
	 */
	public void setFaixaQuantidadeMinima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getFaixaQuantidadeMinima(), val)) {
			super.setFaixaQuantidadeMinima(val);
			modificado = true;
		}
	}
	
	public void setFaixaQuantidadeMaxima(BigDecimal val) {
		if(!TypeComparator.iguais(super.getFaixaQuantidadeMaxima(), val)) {
			super.setFaixaQuantidadeMaxima(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		// Prefers the attached entity's PK. The stored key only answers while no entity is
		// attached, for example right after setProduto(long).
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdDesconto() {
		lazyLoad();
		Desconto entity = super.getDesconto();
		return entity == null ? idDesconto : entity.getPK();
	}
	
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		// The entity resolved here is stored back via the superclass setter, so resolving it does
		// not mark the object modified.
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	public Desconto getDesconto() {
		lazyLoad();
		Desconto field = super.getDesconto();
		field = (Desconto) lfl.loadLazyField(field, idDesconto, Desconto.class);
		super.setDesconto(field);
		return field;
	}
	
	public BigDecimal getFaixaQuantidadeMinima() {
		return super.getFaixaQuantidadeMinima();
	}
	
	public BigDecimal getFaixaQuantidadeMaxima() {
		return super.getFaixaQuantidadeMaxima();
	}
	
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
