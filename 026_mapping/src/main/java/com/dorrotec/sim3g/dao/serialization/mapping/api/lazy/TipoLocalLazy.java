/*
 * Extends TipoLocal with deferred loading and dirty tracking. Most getters and setters call
 * lazyLoad, which passes the object to the injected ILazyLoader once. Setters compare values
 * through TypeComparator.iguais, so modificado is raised only by a real change. The
 * idnDisponivelCadastro accessors skip lazyLoad, so they work on the base value as it stands and
 * never trigger the load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class TipoLocalLazy extends TipoLocal implements ILazy {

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

	/**
	 * A loader that throws stays set, so the next access repeats the load.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdTipoLocal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoLocal(), val)) {
			super.setIdTipoLocal(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	/**
	 * Does not call lazyLoad, so the comparison and the write use the current base value, and
	 * calling it never fires a pending load.
	 */
	public void setIdnDisponivelCadastro(byte val) {
		if (!TypeComparator.iguais(super.getIdnDisponivelCadastro(), val)) {
			super.setIdnDisponivelCadastro(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setSglTipoLocal(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoLocal(), val)) {
			super.setSglTipoLocal(val);
			modificado = true;
		}
	}

	public void setSglAgrupamento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglAgrupamento(), val)) {
			super.setSglAgrupamento(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * Also reads without lazyLoad, so it can return the base value before any load has run.
	 */
	public byte getIdnDisponivelCadastro() {
		return super.getIdnDisponivelCadastro();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoLocal() {
		lazyLoad();
		return super.getSglTipoLocal();
	}

	public String getSglAgrupamento() {
		lazyLoad();
		return super.getSglAgrupamento();
	}


	/**
	 * Each collection getter forces the load first, so the first read of either list triggers it.
	 */
	public List getLocalTipoLocalList() {
		lazyLoad();
		return super.getLocalTipoLocalList();
	}

	public List getOperacaoProdutoUFList() {
		lazyLoad();
		return super.getOperacaoProdutoUFList();
	}

}
