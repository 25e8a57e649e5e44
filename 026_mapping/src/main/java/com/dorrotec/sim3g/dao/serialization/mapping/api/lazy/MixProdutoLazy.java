/*
 * Wraps a MixProduto so its state is filled on first access and its changes are tracked. An
 * ILazyLoader given to setLazyLoader runs once, on the first getter or setter that calls lazyLoad.
 * Each setter compares the new value with the current one and sets modificado only on a real
 * change. The Mix and Produto links are held either as an entity or as a bare id. getMix and
 * getProduto resolve them through the ILazyFieldLoader and keep the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class MixProdutoLazy extends MixProduto implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private long idMix;
	
	private long idProduto;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared after load returns, so it runs at most once for each setLazyLoader
	 * call.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * Setters only ever raise the flag, so this is the only way shown to set it back to false.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdMixProduto(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMixProduto(), val)) {
			super.setIdMixProduto(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Stores only the foreign key. It does not load, compare or mark the object as modified.
	 * getIdMix and getMix fall back to this id while no Mix entity is held.
	 */
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	@Override
	public void setMix(Mix val) {
		lazyLoad();
		// The stored id is passed along, so a link known only by id takes part in the comparison.
		// Clearing with null also resets idMix to 0, so getIdMix then returns 0 and not an old
		// key.
		if(!TypeComparator.iguais(super.getMix(), val, this.idMix)) {
			super.setMix(val);
			if(val == null) {
				this.idMix = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if(val == null) {
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setQuantidade(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPercentualDesconto(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPercentualDesconto(), val)) {
			super.setPercentualDesconto(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Prefers the held entity's primary key over the stored id. After setMix(42L) with no entity
	 * this returns 42; once a Mix with PK 5 is held, it returns 5.
	 */
	public long getIdMix() {
		this.lazyLoad();
		Mix entity = super.getMix();
		return entity == null ? this.idMix : entity.getPK();
	}
	
	public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}
	
	/**
	 * Requires setLazyFieldLoader to have been called. The result is written back with
	 * super.setMix, which bypasses the override above, so resolving the link never sets
	 * modificado.
	 */
	public Mix getMix() {
		this.lazyLoad();
		Mix field = super.getMix();
		Mix field1 = (Mix) lfl.loadLazyField(field, this.idMix, Mix.class);
		super.setMix(field1);
		return field1;
	}
	
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		Produto field1 = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field1);
		return field1;
	}
	
	public BigDecimal getQuantidade() {
		this.lazyLoad();
		return super.getQuantidade();
	}
	
	public BigDecimal getPercentualDesconto() {
		this.lazyLoad();
		return super.getPercentualDesconto();
	}
	
	public String getCodigoERP() {
		this.lazyLoad();
		return super.getCodigoERP();
	}
	
}
