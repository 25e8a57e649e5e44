/*
 * Wraps a WAliTabelaPrecoProduto entity so its stored values are filled on first use, while its
 * Parceiro, Local and TabelaPrecoProduto relations can be held as bare ids. Most accessors call
 * lazyLoad first, which passes the object once to the ILazyLoader and then drops the loader; the
 * ordem and quantity-range accessors do not call it. Setters write to the superclass only when
 * TypeComparator.iguais reports a difference, and then set modificado. Long-typed setters record
 * ids, and the getId methods prefer an attached entity's key. The entity getters resolve entities
 * through the ILazyFieldLoader and cache them in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;

public class WAliTabelaPrecoProdutoLazy extends WAliTabelaPrecoProduto implements com.dorrotec.persistence.api.lazy.ILazy{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids of the three related entities, consulted only while the superclass holds no entity for
	 * that relation. An entity setter zeroes the matching id when it receives null.
	 */
	private long idParceiro;
	private long idLocal;
	private long idTabelaPrecoProduto;
	/**
	 * Non-null until the first lazyLoad, which clears it so the load happens at most once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by getParceiro, getLocal and getTabelaPrecoProduto, so it must be
	 * set before any of them runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Set by any setter whose comparison finds a change; only setModificado resets it.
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
			// Once cleared, any later lazyLoad call returns immediately.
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
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setIdWAliTabelaPrecoProduto(long)
	 */
	public void setIdWAliTabelaPrecoProduto(long val) {
		lazyLoad();
		// The comparison follows lazyLoad so an equal value, checked against the loaded one,
		// leaves modificado false.
		if (!TypeComparator.iguais(super.getIdWAliTabelaPrecoProduto(), val)) {
			super.setIdWAliTabelaPrecoProduto(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idParceiro idParceiro
	 */
	public void setParceiro(long idParceiro) {
		// Only stores the id. There is no load and no modificado change, and an entity already in
		// the superclass takes precedence in getIdParceiro.
		this.idParceiro = idParceiro;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro)
	 */
	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The stored id is passed alongside both entities, since in the id-only state the
		// superclass entity is null and the id alone identifies the relation.
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			// A null entity zeroes the id, so getIdParceiro then returns 0 instead of the earlier
			// id.
			if (val == null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idLocal idLocal
	 */
	public void setLocal(long idLocal) {
		// Records the Local id only, like the Parceiro id setter.
		this.idLocal = idLocal;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setLocal(com.dorrotec.sim3g.entity.api.model.Local)
	 */
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			// Null zeroes the id. For example, a stored id of 15 becomes 0, and getLocal then
			// passes 0 to the field loader.
			if (val == null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setOrdem(long)
	 */
	public void setOrdem(long val) {
		// No lazyLoad precedes this comparison, so it reads ordem as the superclass currently
		// holds it and never triggers the pending load.
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setReferenciaDesconto(java.lang.String)
	 */
	public void setReferenciaDesconto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getReferenciaDesconto(), val)) {
			super.setReferenciaDesconto(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setReferenciaDescontoLinha(java.lang.String)
	 */
	public void setReferenciaDescontoLinha(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getReferenciaDescontoLinha(), val)) {
			super.setReferenciaDescontoLinha(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setFaixaQuantidadeMinima(java.math.BigDecimal)
	 */
	public void setFaixaQuantidadeMinima(java.math.BigDecimal val) {
		// Like setOrdem, this compares against the superclass value without calling lazyLoad
		// first.
		if (!TypeComparator.iguais(super.getFaixaQuantidadeMinima(), val)) {
			super.setFaixaQuantidadeMinima(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setFaixaQuantidadeMaxima(java.math.BigDecimal)
	 */
	public void setFaixaQuantidadeMaxima(java.math.BigDecimal val) {
		// Same behaviour as setFaixaQuantidadeMinima, with no lazyLoad call.
		if (!TypeComparator.iguais(super.getFaixaQuantidadeMaxima(), val)) {
			super.setFaixaQuantidadeMaxima(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idTabelaPrecoProduto idTabelaPrecoProduto
	 */
	public void setTabelaPrecoProduto(long idTabelaPrecoProduto) {
		// Records the TabelaPrecoProduto id only, without loading or touching modificado.
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setTabelaPrecoProduto(com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto)
	 */
	public void setTabelaPrecoProduto(TabelaPrecoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, this.idTabelaPrecoProduto)) {
			super.setTabelaPrecoProduto(val);
			// Null clears the id so getIdTabelaPrecoProduto falls back to 0.
			if (val == null) {
				this.idTabelaPrecoProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setCodigoERP(java.lang.String)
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
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @return id of Parceiro
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		// Example: with a Parceiro whose key is 3 attached and a stored id of 9, this returns 3;
		// with no entity it returns 9.
		return (entity == null ? this.idParceiro : entity.getPK());
	}
	
	/**
	 * @return id of Local
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity == null ? this.idLocal : entity.getPK());
	}
	
	/**
	 * @return id of TabelaPrecoProduto
	 */
	public long getIdTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		return (entity == null ? this.idTabelaPrecoProduto : entity.getPK());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getParceiro()
	 */
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		// The field loader receives the current entity, which may be null, together with the
		// stored id and class; whatever it returns becomes the cached value.
		field = (Parceiro) this.lfl.loadLazyField(field, idParceiro, Parceiro.class);
		// Stores through super so that caching bypasses the comparison and does not set
		// modificado.
		super.setParceiro(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getLocal()
	 */
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) this.lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getTabelaPrecoProduto()
	 */
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		field = (TabelaPrecoProduto) this.lfl.loadLazyField(field, idTabelaPrecoProduto, TabelaPrecoProduto.class);
		// Caches through super as in getParceiro, so reading the relation never marks the object
		// modified.
		super.setTabelaPrecoProduto(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getOrdem()
	 */
	public long getOrdem() {
		// Returns without calling lazyLoad, so if no other accessor has run yet it gives the
		// superclass value as it stands.
		return super.getOrdem();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getReferenciaDesconto()
	 */
	public String getReferenciaDesconto() {
		lazyLoad();
		return super.getReferenciaDesconto();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getReferenciaDescontoLinha()
	 */
	public String getReferenciaDescontoLinha() {
		lazyLoad();
		return super.getReferenciaDescontoLinha();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getFaixaQuantidadeMinima()
	 */
	public java.math.BigDecimal getFaixaQuantidadeMinima() {
		// No lazyLoad is called, matching setFaixaQuantidadeMinima.
		return super.getFaixaQuantidadeMinima();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto#getFaixaQuantidadeMaxima()
	 */
	public java.math.BigDecimal getFaixaQuantidadeMaxima() {
		// Reads the superclass value directly, with no lazyLoad call.
		return super.getFaixaQuantidadeMaxima();
	}
	
}
