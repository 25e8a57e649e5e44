/*
 * Extends the TipoSituacaoChamado entity so that its flags, ordering and chamado list are filled
 * from an ILazyLoader on first use and edits are tracked. Each overridden setter and getter calls
 * lazyLoad before it touches the superclass. lazyLoad runs the installed loader once and then
 * drops it. Each setter compares the new value with the current one through TypeComparator.iguais
 * and, only on a difference, stores it and raises modificado. setModificado is the only way to
 * lower the flag again.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSituacaoChamado;

import java.util.List;

public class TipoSituacaoChamadoLazy extends TipoSituacaoChamado implements ILazy {

	private static final long serialVersionUID = 1;
	/**
	 * While this is non-null, a load is pending; it becomes null after the first load that returns
	 * normally.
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
			// The loader is dropped only after load returns, so a throwing loader is retried on
			// the next accessor call, and a successful one never runs twice.
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		// The setters only ever set the flag to true, so clearing it is left to callers of this
		// method.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoChamado(long val) {
		lazyLoad();
		// Loading before comparing makes the check run against the loaded id rather than the state
		// from before loading.
		if (!TypeComparator.iguais(super.getIdTipoSituacaoChamado(), val)) {
			super.setIdTipoSituacaoChamado(val);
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
	public void setSglTipoSituacaoChamado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSituacaoChamado(), val)) {
			super.setSglTipoSituacaoChamado(val);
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
	public void setOrdem(long val) {
		lazyLoad();
		// With ordem loaded as 2, setOrdem(2) leaves modificado as it was, while setOrdem(5)
		// stores 5 and sets it to true.
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnNovo(byte val) {
		lazyLoad();
		// The Idn setters take a byte and compare it the same way, so a value equal to the loaded
		// byte does not mark the object modified.
		if (!TypeComparator.iguais(super.getIdnNovo(), val)) {
			super.setIdnNovo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnFinalizado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFinalizado(), val)) {
			super.setIdnFinalizado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnCalculaTempoANS(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnCalculaTempoANS(), val)) {
			super.setIdnCalculaTempoANS(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAguardaSolicitante(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAguardaSolicitante(), val)) {
			super.setIdnAguardaSolicitante(val);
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
	public void setIdnTempoAnsParado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTempoAnsParado(), val)) {
			super.setIdnTempoAnsParado(val);
			this.modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		// Among the getters, those for the id, codigoERP and wsVersao are not overridden here, so
		// reading them does not trigger a load.
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoSituacaoChamado() {
		lazyLoad();
		return super.getSglTipoSituacaoChamado();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public byte getIdnNovo() {
		lazyLoad();
		return super.getIdnNovo();
	}

	@Override
	public byte getIdnFinalizado() {
		lazyLoad();
		return super.getIdnFinalizado();
	}

	@Override
	public byte getIdnCalculaTempoANS() {
		lazyLoad();
		return super.getIdnCalculaTempoANS();
	}

	@Override
	public byte getIdnAguardaSolicitante() {
		lazyLoad();
		return super.getIdnAguardaSolicitante();
	}

	@Override
	public List getChamadoList() {
		// The chamado list is returned only after the loader has had its chance to fill the
		// superclass state.
		lazyLoad();
		return super.getChamadoList();
	}
	
	@Override
	public byte getIdnTempoAnsParado() {
		// Like the other flag getters, this one loads first so that it reads the loaded byte.
		lazyLoad();
		return super.getIdnTempoAnsParado();
	}		
}
