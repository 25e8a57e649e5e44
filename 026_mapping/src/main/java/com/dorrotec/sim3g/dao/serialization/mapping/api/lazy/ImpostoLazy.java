/*
 * Extends Imposto with a dirty flag and load-on-first-access behaviour. A loader set through
 * setLazyLoader runs when setIdImposto, setData, setCodigoERP, setWsVersao, getData or
 * getCodigoERP is called. The other overridden accessors read and write the entity directly
 * without triggering it. Every setter stores the value and sets modificado only when
 * TypeComparator.iguais returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imposto;

import java.util.Date;
import java.util.List;

public class ImpostoLazy extends Imposto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;

	public ImpostoLazy() {
		super();
		this.modificado = false;
	}


	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}


	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}


	/**
	 * Runs at most once; if load throws, the loader is kept and the next lazy access retries.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null; // lazy só possa ser usado uma vez...
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}


	public boolean modificado() {
		return this.modificado;
	}


	/**
	 * Loads first so the new id is compared with the loaded one; an equal value leaves modificado
	 * false.
	 */
	public void setIdImposto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdImposto(), val)) {
			super.setIdImposto(val);
			this.modificado = true;
		}
	}


	/**
	 * No lazyLoad here, so the comparison is against whatever the field holds at this moment, even
	 * before the loader has run. setDescricao, setIdnAtivo, setObservacao and setSglTipoImposto
	 * behave the same way.
	 */
	public void setSglImposto(String val) {
		if (!TypeComparator.iguais(super.getSglImposto(), val)) {
			super.setSglImposto(val);
			this.modificado = true;
		}
	}


	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}


	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}


	public void setObservacao(String val) {
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}


	/**
	 * Loads before comparing so a date equal to the loaded value does not mark the object
	 * modified.
	 */
	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			this.modificado = true;
		}
	}


	public void setSglTipoImposto(String val) {
		if (!TypeComparator.iguais(super.getSglTipoImposto(), val)) {
			super.setSglTipoImposto(val);
			this.modificado = true;
		}
	}


	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}


	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}


	/**
	 * Returns the current field without running the loader, so before the first lazy access it may
	 * still hold the unloaded value.
	 */
	public String getSglImposto() {
		return super.getSglImposto();
	}


	public String getDescricao() {
		return super.getDescricao();
	}


	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}


	public String getObservacao() {
		return super.getObservacao();
	}


	/**
	 * One of the two getters here that triggers the loader before returning.
	 */
	public Date getData() {
		lazyLoad();
		return super.getData();
	}


	/**
	 * The list getters return the superclass lists directly and do not trigger the loader.
	 */
	public List getImpostoProdutoUFList() {
		return super.getImpostoProdutoUFList();
	}


	public List getImpostoReducaoProdutoUFList() {
		return super.getImpostoReducaoProdutoUFList();
	}


	public List getPedidoImpostoList() {
		return super.getPedidoImpostoList();
	}


	public List getPedidoImpostoReducaoList() {
		return super.getPedidoImpostoReducaoList();
	}


	public List getProdutoImpostoList() {
		return super.getProdutoImpostoList();
	}


	public String getSglTipoImposto() {
		return super.getSglTipoImposto();
	}


	/**
	 * Triggers the loader so the returned code is the loaded value.
	 */
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
