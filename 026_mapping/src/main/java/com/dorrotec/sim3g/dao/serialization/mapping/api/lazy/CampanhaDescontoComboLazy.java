package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

/**
 * Esta classe define um padrão para sobrescrita de método de recuperação de entidades referenciadas
 * e agregadas de forma a efetuar uma leitura sob-demanda (lazy load) junto ao objeto de persistência.  
 * 
 */
public class CampanhaDescontoComboLazy extends CampanhaDescontoCombo implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	// Controle de modificações
	private boolean modificado = false;
	
	// Componentes de lazy-loading
	private ILazyLoader lazyLoader;
	/**
	 * The entity getters dereference this without a check, so it must be set before
	 * getCampanhaDesconto or getProduto is called.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * These are keys kept while the referenced entity is not attached; they are zeroed when the
	 * reference is set to null.
	 */
	private long	idCampanhaDesconto;
	private long	idProduto;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
	 */
	public void lazyLoad() {
		// Runs at most once per loader that was set. If load throws, the loader stays set and the
		// next access retries.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
	 */
	public boolean modificado() {
		return this.modificado;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setIdCampanhaDescontoCombo(long)
	 */
	public void setIdCampanhaDescontoCombo(long val) {
		this.lazyLoad();
		// Loading first means the comparison sees the persisted value. Repeating the current value
		// does not raise modificado.
		if (!TypeComparator.iguais(super.getIdCampanhaDescontoCombo(), val)) {
			super.setIdCampanhaDescontoCombo(val);	
			this.modificado = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setPercentual(java.math.BigDecimal)
	 */
	public void setPercentual(BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPercentual(), val)) {
			super.setPercentual(val);	
			this.modificado = true;
		}
	}    	        

	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setCampanhaDesconto(long idCampanhaDesconto) {
		// Stores only the key. It does not load and does not mark the object modified.
		this.idCampanhaDesconto = idCampanhaDesconto;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setCampanhaDesconto(com.dorrotec.sim3g.entity.api.model.CampanhaDesconto)
	 */
	public void setCampanhaDesconto(CampanhaDesconto val) {
		this.lazyLoad();
		// The pending key takes part in the comparison because the entity may still be null while
		// only the id is known.
		if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, this.idCampanhaDesconto)) {
			super.setCampanhaDesconto(val);
			// Zeroing the key keeps getIdCampanhaDesconto from returning the id of the reference
			// just removed.
			if (val == null) {
				this.idCampanhaDesconto = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Define o identificador da entidade referenciada, carregada sob demanda.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setProduto(com.dorrotec.sim3g.entity.api.model.Produto)
	 */
	public void setProduto(Produto val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setCodigoERP(java.lang.String)
	 */
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);	
			this.modificado = true;
		}
	} 	  

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);	
			this.modificado = true;
		}
	} 	        	

	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdCampanhaDesconto() {
		// Prefers the attached entity's key and otherwise returns the stored one, without
		// consulting lfl.
		this.lazyLoad();
		CampanhaDesconto entity = super.getCampanhaDesconto();
		return entity == null ? this.idCampanhaDesconto : entity.getPK();
	}
	
	/**
	 * Retorna o valor da chave primária do atributo.
	 */
	public long getIdProduto() { 
		this.lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#getCampanhaDesconto()
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		this.lazyLoad();
		CampanhaDesconto field = super.getCampanhaDesconto();
		// The result goes back through super, so the read does not raise modificado.
		field = (CampanhaDesconto)this.lfl.loadLazyField(field, this.idCampanhaDesconto, CampanhaDesconto.class);
		super.setCampanhaDesconto(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#getProduto()
	 */
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		field = (Produto)this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo#getPercentual()
	 */
	public java.math.BigDecimal getPercentual() {
		this.lazyLoad();
		return super.getPercentual();
	}
	
}
