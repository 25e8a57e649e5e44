/*
 * Wraps a TipoProducaoAgricola so that a one-shot ILazyLoader fills it before the overridden
 * getters and setters act. Setters load, compare old and new value with TypeComparator.iguais, and
 * write to the superclass and set modificado only on a difference. Repeating a value therefore
 * leaves the flag untouched. modificado() and setModificado expose the flag, so callers can detect
 * edits and clear it after handling them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.List;

public class TipoProducaoAgricolaLazy extends TipoProducaoAgricola implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	public TipoProducaoAgricolaLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the reference after a successful load makes every later call a cheap null check. If
	 * load throws, the reference stays, so the load is attempted again on the next access.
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
		return modificado;
	}

	@Override public void setIdTipoProducaoAgricola(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoProducaoAgricola(), val)) {
			super.setIdTipoProducaoAgricola(val);
			modificado = true;
		}
	}
	@Override public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	@Override public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	@Override public void setSglTipoProducaoAgricola(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoProducaoAgricola(), val)) {
			super.setSglTipoProducaoAgricola(val);
			modificado = true;
		}
	}
	@Override public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	/**
	 * The order matters here as in the other setters. Loading first means an ordem of 3 set over a
	 * loaded ordem of 3 writes nothing and leaves modificado false.
	 */
	@Override public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}
	@Override public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override public String getSglTipoProducaoAgricola() {
		lazyLoad();
		return super.getSglTipoProducaoAgricola();
	}
	/**
	 * The list is returned after the one-shot load, so it holds whatever the loader placed in the
	 * superclass. No per-field resolution is done for it here.
	 */
	@Override public List getTipoProdAgrVigenciaList() {
		lazyLoad();
		return super.getTipoProdAgrVigenciaList();
	}
	@Override public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
}
