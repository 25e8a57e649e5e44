/*
 * Extends the TipoSituacaoAtividade entity so that its state is filled from an ILazyLoader on
 * first use and edits are tracked. Each overridden setter and getter calls lazyLoad before it
 * touches the superclass. lazyLoad runs the installed loader once and then drops it. Setters store
 * a value and raise the modificado flag only when TypeComparator.iguais finds that it differs from
 * the current one. The loader must be set with setLazyLoader before the first accessor call for
 * that call to trigger loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;

public class TipoSituacaoAtividadeLazy extends TipoSituacaoAtividade implements ILazy {

	private static final long serialVersionUID = 1;
	/**
	 * While this is non-null, a load is still pending; lazyLoad nulls it after the first load
	 * returns.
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
			// This is cleared only after load returns, so later accessor calls skip loading; if
			// load throws, the loader stays and the next accessor call retries.
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		// Only this method ever clears the flag; the setters only set it to true.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoAtividade(long val) {
		lazyLoad();
		// Loading first makes the comparison run against the loaded state, not against whatever
		// the object held before loading.
		if (!TypeComparator.iguais(super.getIdTipoSituacaoAtividade(), val)) {
			super.setIdTipoSituacaoAtividade(val);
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
	public void setOrdem(long val) {
		lazyLoad();
		// With ordem loaded as 3, setOrdem(3) leaves modificado as it was, while setOrdem(4)
		// stores 4 and sets it to true.
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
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
	public void setSglTipoSituacaoAtividade(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSituacaoAtividade(), val)) {
			super.setSglTipoSituacaoAtividade(val);
			this.modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		// Only the descricao, ordem, idnAtivo and getSglTipoSituacaoAtividade getters are
		// overridden, so reading the id, idnExportadoERP, codigoERP or wsVersao returns superclass
		// state without loading.
		return super.getDescricao();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public String getSglTipoSituacaoAtividade() {
		lazyLoad();
		return super.getSglTipoSituacaoAtividade();
	}		
}
