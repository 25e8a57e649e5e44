/*
 * Wraps a WAliPedidoProduto entity so its stored values are filled on first access, while its
 * ProdutoEmbalagem and PedidoProduto relations can be held as bare ids until asked for. Every
 * overridden getter and setter first calls lazyLoad, which hands the object once to the
 * ILazyLoader and then drops it. Setters write through to the superclass only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag. The long-typed
 * setters only record an id. The getId methods prefer the attached entity's key over that id, and
 * the entity getters pass the id to the ILazyFieldLoader to resolve the entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;

public class WAliPedidoProdutoLazy extends WAliPedidoProduto implements com.dorrotec.persistence.api.lazy.ILazy{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ids of the related entities, used only while the superclass holds no entity for that
	 * relation. The long-typed setters set them, and an entity setter zeroes the matching one when
	 * it receives null.
	 */
	private long idPedidoProduto;
	private long idProdutoEmbalagem;
	/**
	 * Pending loader: while it is non-null, the stored values have not been loaded yet. lazyLoad
	 * clears it after the single load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves related entities in the entity getters. It must be set before getProdutoEmbalagem
	 * or getPedidoProduto is called, because they use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter that changes a value; only setModificado lowers it again.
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
			// Clearing the loader after load turns every later call into a no-op, so the load runs
			// at most once for each loader set.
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
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setIdWAliPedidoProduto(long)
	 */
	public void setIdWAliPedidoProduto(long val) {
		lazyLoad();
		// The comparison runs after lazyLoad, so it is made against the loaded value. For example,
		// setting 5 when the loaded id is already 5 leaves both the value and modificado
		// untouched.
		if (!TypeComparator.iguais(super.getIdWAliPedidoProduto(), val)) {
			super.setIdWAliPedidoProduto(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setQuantidadeUnidadePadrao(java.math.BigDecimal)
	 */
	public void setQuantidadeUnidadePadrao(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeUnidadePadrao(), val)) {
			super.setQuantidadeUnidadePadrao(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setDataFabricacao(java.util.Date)
	 */
	public void setDataFabricacao(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFabricacao(), val)) {
			super.setDataFabricacao(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setPercentualValidade(java.math.BigDecimal)
	 */
	public void setPercentualValidade(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualValidade(), val)) {
			super.setPercentualValidade(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @param idProdutoEmbalagem idProdutoEmbalagem
	 */
	public void setProdutoEmbalagem(long idProdutoEmbalagem) {
		// Only records the id. It does not load, does not change modificado, and any entity
		// already held by the superclass still wins in getIdProdutoEmbalagem.
		this.idProdutoEmbalagem = idProdutoEmbalagem;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setProdutoEmbalagem(com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem)
	 */
	public void setProdutoEmbalagem(ProdutoEmbalagem val) {
		lazyLoad();
		// The stored id goes into the comparison alongside both entities, because in the id-only
		// state the superclass entity is null and the id is the only trace of the relation.
		if (!TypeComparator.iguais(super.getProdutoEmbalagem(), val, this.idProdutoEmbalagem)) {
			super.setProdutoEmbalagem(val);
			// Clearing with null also zeroes the id, so getIdProdutoEmbalagem then returns 0
			// rather than an old id. A non-null entity leaves the id as it was, but the id getter
			// reports that entity's key.
			if (val == null) {
				this.idProdutoEmbalagem = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * @param idPedidoProduto idPedidoProduto
	 */
	public void setPedidoProduto(long idPedidoProduto) {
		// Records the PedidoProduto id only, with the same limits as the ProdutoEmbalagem id
		// setter.
		this.idPedidoProduto = idPedidoProduto;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setPedidoProduto(com.dorrotec.sim3g.entity.api.model.PedidoProduto)
	 */
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, this.idPedidoProduto)) {
			super.setPedidoProduto(val);
			// Null zeroes the id as well. For example, a stored id of 42 becomes 0, so neither
			// getIdPedidoProduto nor getPedidoProduto uses 42 afterwards.
			if (val == null) {
				this.idPedidoProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setDataValidade(java.util.Date)
	 */
	public void setDataValidade(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataValidade(), val)) {
			super.setDataValidade(val);
			this.modificado = true;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setCodigoERP(java.lang.String)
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
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#setWsVersao(long)
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * @return id of ProdutoEmbalagem
	 */
	public long getIdProdutoEmbalagem() {
		lazyLoad();
		ProdutoEmbalagem entity = super.getProdutoEmbalagem();
		// Example: with an attached entity whose key is 7 and a stored id of 42, this returns 7;
		// with no entity it returns 42.
		return (entity == null ? this.idProdutoEmbalagem : entity.getPK());
	}
	
	/**
	 * @return id of PedidoProduto
	 */
	public long getIdPedidoProduto() {
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		return (entity == null ? this.idPedidoProduto : entity.getPK());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getProdutoEmbalagem()
	 */
	public ProdutoEmbalagem getProdutoEmbalagem() {
		lazyLoad();
		ProdutoEmbalagem field = super.getProdutoEmbalagem();
		// The current entity, which may be null, the stored id and the target class go to the
		// field loader, and its result replaces the local value.
		field = (ProdutoEmbalagem) this.lfl.loadLazyField(field, idProdutoEmbalagem, ProdutoEmbalagem.class);
		// Writing through super skips this class's setter, so caching the resolved entity neither
		// runs the comparison nor raises modificado.
		super.setProdutoEmbalagem(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getPedidoProduto()
	 */
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		field = (PedidoProduto) this.lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		// Caches through super for the same reason as getProdutoEmbalagem, leaving modificado
		// unchanged.
		super.setPedidoProduto(field);
		return field;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getQuantidadeUnidadePadrao()
	 */
	public java.math.BigDecimal getQuantidadeUnidadePadrao() {
		lazyLoad();
		return super.getQuantidadeUnidadePadrao();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getDataFabricacao()
	 */
	public java.util.Date getDataFabricacao() {
		lazyLoad();
		return super.getDataFabricacao();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getPercentualValidade()
	 */
	public java.math.BigDecimal getPercentualValidade() {
		lazyLoad();
		return super.getPercentualValidade();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto#getDataValidade()
	 */
	public java.util.Date getDataValidade() {
		lazyLoad();
		return super.getDataValidade();
	}
	
}
