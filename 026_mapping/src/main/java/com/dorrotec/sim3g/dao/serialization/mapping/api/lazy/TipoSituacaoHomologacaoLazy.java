/*
 * Extends the TipoSituacaoHomologacao entity so that its state is filled from an ILazyLoader on
 * first use and edits are tracked. Each overridden setter and getter calls lazyLoad before it
 * touches the superclass. lazyLoad runs the installed loader once and then drops it. Each setter
 * compares the new value with the current one through TypeComparator.iguais and, only on a
 * difference, stores it and raises modificado. Only setModificado can lower the flag again.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;

public class TipoSituacaoHomologacaoLazy extends TipoSituacaoHomologacao implements ILazy {

	private static final long serialVersionUID = 1;
	/**
	 * A non-null loader means loading has not yet happened; lazyLoad nulls it after the first
	 * successful load.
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
			// If load throws, the loader is kept, so the next accessor call retries it.
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		// The setters never clear the flag, so resetting it depends on calls to this method.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoHomologacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoSituacaoHomologacao(), val)) {
			super.setIdTipoSituacaoHomologacao(val);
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
	public void setSglTipoSituacaoHomologacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSituacaoHomologacao(), val)) {
			super.setSglTipoSituacaoHomologacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnFinalizar(byte val) {
		lazyLoad();
		// With idnFinalizar loaded as 1, setIdnFinalizar((byte) 1) keeps the flag as it was, while
		// setIdnFinalizar((byte) 0) stores 0 and sets it.
		if (!TypeComparator.iguais(super.getIdnFinalizar(), val)) {
			super.setIdnFinalizar(val);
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
	public String getSglTipoSituacaoHomologacao() {
		lazyLoad();
		return super.getSglTipoSituacaoHomologacao();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnFinalizar() {
		// The getters for the id, codigoERP and wsVersao are not overridden here, so only reads
		// like this one trigger loading.
		lazyLoad();
		return super.getIdnFinalizar();
	}		
}
