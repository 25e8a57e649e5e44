/*
 * Extends SugestaoProduto with deferred loading and change tracking. Scalar setters and
 * getQuantidadeSugerida run the ILazyLoader once through lazyLoad. The setters then mark the
 * object modified only when the value really changes. The SugestaoVenda and Produto links can be
 * held as ids and become entities when their getters call the ILazyFieldLoader, which caches them
 * in the superclass. The link methods do not call lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

import java.math.BigDecimal;

public class SugestaoProdutoLazy 
		extends SugestaoProduto 
		implements ILazy 
{

	private static final long serialVersionUID = 1L;
	

	//--------------------------------------------
	// ATRIBUTOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------

	private ILazyLoader lazyLoader;
	/**
	 * Dereferenced by getSugestaoVenda and getProduto, so it must be set before either is called.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Ids of the linked rows, reported by the id getters while the entity reference is null.
	 */
	private long idProduto;
	private long idSugestaoVenda;
	
	/**
	 * Raised by setters only on a real change; setModificado can reset it.
	 */
	private boolean modificado=false;

	
	//--------------------------------------------
	// MÉTODOS PARA O LAZYLOADER E LAZYFIELDLOADER
	//--------------------------------------------
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulls the loader after the first load so later calls do nothing.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado=status; 
	}

	public boolean modificado() {
		return this.modificado;
	}


	
	//--------------------------------------------
	// PROPERTIES LAZY
	//--------------------------------------------

	
	public void setIdSugestaoProduto(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSugestaoProduto(), val)) {
			super.setIdSugestaoProduto(val);
			modificado=true;
		}
	}
	
	public void setSugestaoVenda(long idSugestaoVenda) {
		this.idSugestaoVenda=idSugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda val) {
		// The stored id is part of the comparison; an equal value leaves field, id and flag as
		// they were.
		if(!TypeComparator.iguais(super.getSugestaoVenda(), val, this.idSugestaoVenda)) {
			super.setSugestaoVenda(val);
			// Clearing the entity zeroes the id, so getIdSugestaoVenda returns 0 afterwards.
			if(val==null)
				this.idSugestaoVenda=0;
			modificado=true;
		}
	}
	
	public void setProduto(long idProduto) {
		this.idProduto=idProduto;
	}

	public void setProduto(Produto val) {
		// Same rule for Produto: compare including idProduto, and zero the id when the entity is
		// set to null.
		if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if(val==null)
				this.idProduto=0;
			modificado=true;
		}
	}

	/**
	 * Loads, then compares the BigDecimal through TypeComparator; only a value it reports as
	 * different is stored and sets modificado.
	 */
	public void setQuantidadeSugerida(java.math.BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidadeSugerida(), val)) {
			super.setQuantidadeSugerida(val);
			modificado=true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado=true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}
	

	//--------------------------------------------
	// GET IDs (FK)
	//--------------------------------------------

	
	public long getIdSugestaoVenda() {
		SugestaoVenda entity = super.getSugestaoVenda();
		// PK of the attached entity first, stored id otherwise. For example, id 50 with no entity
		// gives 50, and an entity with PK 3 gives 3.
		return entity==null ? this.idSugestaoVenda : entity.getPK();
	}
	
	public long getIdProduto() {
		Produto entity = super.getProduto();
		return entity==null ? this.idProduto : entity.getPK();
	}
	

	//--------------------------------------------
	// PROPERTIES LAZYFIELD (FETCH ON DEMAND)
	//--------------------------------------------

	
	public SugestaoVenda getSugestaoVenda() {
		SugestaoVenda atual = super.getSugestaoVenda();
		// The loaded result is written back through super, skipping this class's comparison, so
		// resolving the link does not make the object dirty.
		SugestaoVenda carregado = (SugestaoVenda) lfl.loadLazyField(atual, this.idSugestaoVenda, SugestaoVenda.class);
		super.setSugestaoVenda(carregado);
		return carregado;
	}
	
	public Produto getProduto() {
		Produto atual = super.getProduto();
		// Same resolve-and-cache step for Produto, keyed by idProduto.
		Produto carregado = (Produto) lfl.loadLazyField(atual, this.idProduto, Produto.class);
		super.setProduto(carregado);
		return carregado;
	}


	//--------------------------------------------
	// PROPERTIES
	//--------------------------------------------

	
	public BigDecimal getQuantidadeSugerida() {
		// The first read of the suggested quantity triggers the one-time load.
		lazyLoad();
		return super.getQuantidadeSugerida();
	}
}
