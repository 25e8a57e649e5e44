/*
 * Lazy-loading wrapper for AcaoConcorrencia with no related entities: each overridden accessor
 * calls lazyLoad, which runs the injected loader once, and each setter marks the object modified
 * only when the new value differs from the loaded one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

/**
 * Classe adaptada para uso com lazy-loading.
 */
public class AcaoConcorrenciaLazy extends com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, lowered only through setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {

		this.lfl = lfl;
	}

	/**
	 * The loader is cleared after a completed load, so it runs once per setLazyLoader call; if
	 * load throws, it stays set and the next accessor retries.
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
	public void setIdAcaoConcorrencia(long val) {

		// Loading before comparing keeps an unloaded default from being taken as the current
		// value.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdAcaoConcorrencia(), val)) {
			super.setIdAcaoConcorrencia(val);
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
	public void setOrdem(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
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
	 * getIdAcaoConcorrencia, getCodigoERP and getWsVersao are not overridden here, so reading them
	 * does not trigger the load.
	 */
	@Override
	public String getDescricao() {

		this.lazyLoad();
		return super.getDescricao();
	}

	@Override
	public long getOrdem() {

		this.lazyLoad();
		return super.getOrdem();
	}

	@Override
	public byte getIdnAtivo() {

		this.lazyLoad();
		return super.getIdnAtivo();
	}
}
