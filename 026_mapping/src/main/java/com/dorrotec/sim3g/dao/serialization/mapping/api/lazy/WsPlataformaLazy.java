/*
 * Keeps a WsPlataforma that is filled by its ILazyLoader on first access and flags itself modified
 * when a field really changes. Each setter loads first, compares the new value with
 * TypeComparator.iguais, and writes it and sets modificado only when the comparator reports a
 * difference. The getters overridden here, sglWsPlataforma and descricao, also load before
 * reading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsPlataforma;

public class WsPlataformaLazy extends WsPlataforma implements ILazy {
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// Nulling the loader after load makes it run once; a throw from load leaves it in place,
		// so the next access retries.
		if (lazyLoader != null) {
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

	// Campos do Objeto

	public void setIdWsPlataforma(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsPlataforma(), val)) {
			super.setIdWsPlataforma(val);
			this.modificado = true;
		}
	}

	public void setSglWsPlataforma(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglWsPlataforma(), val)) {
			super.setSglWsPlataforma(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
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

	/**
	 * The version is compared as a long, so writing the same number again leaves modificado
	 * unchanged.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public String getSglWsPlataforma() {
		lazyLoad();
		return super.getSglWsPlataforma();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

}
