/*
 * Extends the TipoSituacaoFinanceiro entity so that its state is filled from an ILazyLoader on
 * first use and edits are tracked. The id, descricao, sigla, codigoERP and wsVersao accessors call
 * lazyLoad before they touch the superclass. The idnAtivo and idnPermiteFinalizarChamado accessors
 * act directly on the superclass. lazyLoad runs the loader once and then drops it. Setters raise
 * modificado only when TypeComparator.iguais reports that the new value differs from the current
 * one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoFinanceiro;

public class TipoSituacaoFinanceiroLazy extends TipoSituacaoFinanceiro implements ILazy {

	private static final long serialVersionUID = 1;
	/**
	 * While this is non-null, loading is pending; lazyLoad sets it to null once the load returns.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (this.lazyLoader != null) {			
			this.lazyLoader.load(this);
			// Clearing after the call means a failed load is retried on the next accessor call,
			// and a successful one never repeats.
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		// The setters only ever set this to true, so this method is the only way to clear it.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoFinanceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoSituacaoFinanceiro(), val)) {
			super.setIdTipoSituacaoFinanceiro(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoSituacaoFinanceiro(String val) {
		lazyLoad();
		// Loading first makes the comparison use the loaded sigla, so passing the same value
		// leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getSglTipoSituacaoFinanceiro(), val)) {
			super.setSglTipoSituacaoFinanceiro(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPermiteFinalizarChamado(byte val) {
		if (!TypeComparator.iguais(super.getIdnPermiteFinalizarChamado(), val)) {
			super.setIdnPermiteFinalizarChamado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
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

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoSituacaoFinanceiro() {
		// Like getDescricao, this getter loads before reading so that it returns the loaded value.
		lazyLoad();
		return super.getSglTipoSituacaoFinanceiro();
	}
	
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	@Override
	public byte getIdnPermiteFinalizarChamado() {
		return super.getIdnPermiteFinalizarChamado();
	}	
}
