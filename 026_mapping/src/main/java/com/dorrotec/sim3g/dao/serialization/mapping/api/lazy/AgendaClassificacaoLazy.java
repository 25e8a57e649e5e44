/*
 * Lazy-loading wrapper for AgendaClassificacao with only scalar fields and one child list: each
 * overridden accessor calls lazyLoad, which runs the injected loader once, and each setter sets
 * the modificado flag only when the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.util.List;

/**
 * Classe adaptada para uso com lazy-loading.
 */
public class AgendaClassificacaoLazy extends com.dorrotec.sim3g.entity.api.model.AgendaClassificacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; only a changing setter raises it and only setModificado clears it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {

		this.lfl = lfl;
	}

	/**
	 * Clears the loader after a completed load so it runs once; if load throws, the next accessor
	 * retries.
	 */
	public void lazyLoad() {

		if (this.lazyLoader != null) {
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

	@Override
	public void setIdAgendaClassificacao(long val) {

		// Loads before comparing, so an unloaded default is not taken as the current value and a
		// matching value does not flag a change.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdAgendaClassificacao(), val)) {
			super.setIdAgendaClassificacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglAgendaClassificacao(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSglAgendaClassificacao(), val)) {
			super.setSglAgendaClassificacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Getters only load, then return the superclass value.
	 */
	@Override
	public byte getIdnAtivo() {

		this.lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnPadrao() {

		this.lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public String getDescricao() {

		this.lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglAgendaClassificacao() {

		this.lazyLoad();
		return super.getSglAgendaClassificacao();
	}

	/**
	 * The list comes from the superclass after the load, with no separate field loading.
	 */
	@Override
	public List getAgendaList() {

		this.lazyLoad();
		return super.getAgendaList();
	}
}
