/*
 * Lazy, change-tracking form of a MixPremiacao with three links: two to Mix objects, read by
 * getMix and getMixPremio, and one to a Produto. Each link is held as an object in the superclass
 * or as a key in its own field. The long overloads set that key with no side effects, and the
 * object getters resolve it through the ILazyFieldLoader. The pending ILazyLoader runs once
 * through lazyLoad. Setters store a value and set modificado only when TypeComparator.iguais
 * returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixPremiacao;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class MixPremiacaoLazy extends MixPremiacao implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private ILazyLoader lazyLoader = null;
	private ILazyFieldLoader lfl = null;
	private boolean modificado = false;
	
	/**
	 * idMix and idMixPremio both hold Mix keys but belong to different links; each is zeroed only
	 * by its own object setter.
	 */
	private long idMix;
	private long idMixPremio;
	private long idProduto;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader until one load succeeds; a throwing load leaves it in place for a retry.
	 */
	public void lazyLoad() {
		if(this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
	public void setIdMixPremiacao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdMixPremiacao(),val)) {
			super.setIdMixPremiacao(val);
			modificado = true;
		}
	}
	
	public void setQuantidade(BigDecimal val) {
		if(!TypeComparator.iguais(super.getQuantidade(),val)) {
			super.setQuantidade(val);
			modificado = true;
		}
	}
	
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	public void setMix(Mix val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMix(),val,this.idMix)) {
			super.setMix(val);
			if(val==null) this.idMix=0;
			modificado = true;
		}
	}
	
	public void setMixPremio(long idMixPremio) {
		this.idMixPremio = idMixPremio;
	}
	
	/**
	 * Mirrors setMix for the second Mix link: a null here zeroes idMixPremio and leaves idMix as
	 * it was.
	 */
	public void setMixPremio(Mix val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMixPremio(),val,this.idMixPremio)) {
			super.setMixPremio(val);
			if(val==null) this.idMixPremio=0;
			modificado = true;
		}
	}
	
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	public void setProduto(Produto val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(),val,this.idProduto)) {
			super.setProduto(val);
			if(val==null) this.idProduto=0;
			modificado = true;
		}
	}
	
	public void setPercentualDesconto(BigDecimal val) {
		if(!TypeComparator.iguais(super.getPercentualDesconto(),val)) {
			super.setPercentualDesconto(val);
			modificado = true;
		}
	}
	
	public void setCodigoErp(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(),val)) {
			super.setCodigoErp(val);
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
	
	public long getIdMix() {
		lazyLoad();
		Mix entity = super.getMix();
		return entity == null?idMix:entity.getPK();
	}

	/**
	 * Example: setMixPremio(12L) with no object held gives 12; once getMixPremio has loaded an
	 * object, that object's PK is returned instead.
	 */
	public long getIdMixPremio() {
		lazyLoad();
		Mix entity = super.getMixPremio();
		return entity == null?idMixPremio:entity.getPK();
	}

	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null?idProduto:entity.getPK();
	}

	public Mix getMix() {
		lazyLoad();
		Mix field = super.getMix();
		field = (Mix) this.lfl.loadLazyField(field,idMix, Mix.class);
		super.setMix(field);
		return field;
	}
	
	/**
	 * Loads by idMixPremio, not idMix, so the two Mix links resolve separately. lfl must be set
	 * first, or this throws NullPointerException.
	 */
	public Mix getMixPremio() {
		lazyLoad();
		Mix field = super.getMixPremio();
		field = (Mix) this.lfl.loadLazyField(field,idMixPremio, Mix.class);
		super.setMixPremio(field);
		return field;
	}
	
	/**
	 * The resolved Produto is stored back with the superclass setter, so later calls pass the held
	 * object to loadLazyField, and modificado stays as it was.
	 */
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) this.lfl.loadLazyField(field,idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	public BigDecimal getQuantidade() {
		return super.getQuantidade();
	}
	
	public BigDecimal getPercentualDesconto() {
		return super.getPercentualDesconto();
	}
	
	public String getCodigoErp() {
		lazyLoad();
		return super.getCodigoErp();
	}
}
