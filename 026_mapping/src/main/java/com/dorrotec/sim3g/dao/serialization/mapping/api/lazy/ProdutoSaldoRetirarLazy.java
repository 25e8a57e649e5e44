/*
 * Wraps ProdutoSaldoRetirar so that its data is loaded on first use and its changes are tracked.
 * An ILazyLoader set from outside fills the whole object once, the first time lazyLoad is called
 * by an overridden setter or getter. Each of the four entity references (Parceiro, Local, Produto
 * and the local filial) can instead be held as a bare long id and fetched through the
 * ILazyFieldLoader only when its getter is called. Overridden setters set modificado only when the
 * new value differs from the current one, and the caller reads or resets that flag through
 * modificado and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;

public class ProdutoSaldoRetirarLazy extends ProdutoSaldoRetirar implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Must be set before any entity getter is called, since those getters call lfl without a null
	 * check.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;	
	/**
	 * In this class it is cleared only by setModificado; it is never reset after a load.
	 */
	private boolean modificado = false;
	private long idLocal;
	private long idProduto;
	private long idParceiro;
	private long idLocalFilial;
		
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the whole-object loader at most once, because the reference is dropped after load
	 * returns and later calls then do nothing.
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
	public void setIdProdutoSaldoRetirar(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoSaldoRetirar(), val)) {
			super.setIdProdutoSaldoRetirar(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records only the foreign key, without loading a Parceiro or setting modificado;
	 * getIdParceiro and getParceiro use this id while no object is held. A literal null resolves
	 * to the Parceiro overload, since null cannot become a long.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The stored id is passed to the comparison as well, so a reference held only as an id
		// takes part in the check. Setting null also zeroes the id, so getIdParceiro then returns
		// 0 rather than the old key.
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) this.idParceiro = 0;
			this.modificado = true;
		}
	}
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) this.idLocal = 0;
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
	
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}
	
	
	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) this.idLocalFilial = 0;
			this.modificado = true;
		}
	}
	
	@Override
	public void setQuantidade(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidade(), val)) {
			super.setQuantidade(val);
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
	
		
	/**
	 * Prefers the held entity's key, for example after setParceiro(42L) with no Parceiro held it
	 * returns 42 without any fetch.
	 */
	public long getIdParceiro(){
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity==null ? this.idParceiro : entity.getPK();
	}
	
	public long getIdLocal(){
		lazyLoad();
		Local entity = super.getLocal();
		return entity==null ? this.idLocal : entity.getPK();
	}
	
	public long getIdProduto(){
		lazyLoad();
		Produto entity = super.getProduto();
		return entity==null ? this.idProduto : entity.getPK();
	}
	
	public long getIdLocalFilial(){
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity==null ? this.idLocalFilial : entity.getPK();
	}
	
	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		Parceiro field = super.getParceiro();
		// The result is stored with super.setParceiro, which bypasses the override, so a fetch
		// does not count as a change and later calls pass the already-held object to the loader.
		field = (Parceiro) lfl.loadLazyField(field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	
	@Override
	public Local getLocal(){
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField(field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal(field);
		return field;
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
	public Local getLocalFilial(){
		lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local) lfl.loadLazyField(field, this.idLocalFilial, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocalFilial(field);
		return field;
	}
	
	@Override
	public java.math.BigDecimal getQuantidade(){
		// Overridden only so the whole-object load has run before the value is read.
		lazyLoad();
		java.math.BigDecimal field = super.getQuantidade();
		return field;
	}
}
