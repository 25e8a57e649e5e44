/*
 * Subclass of TipoChamado that loads its state on first access and records whether a setter
 * changed anything. Overridden setters force the pending loader and compare the old and new value
 * with TypeComparator.iguais. They write through and raise modificado only when the values differ.
 * Most overridden getters, including ones returning related lists, force the same one-shot load
 * before delegating to the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

import java.util.List;

public class TipoChamadoLazy extends TipoChamado implements ILazy {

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
	 * The loader is cleared after a successful load so later accesses skip it; a load that throws
	 * leaves it in place for a retry.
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

	/**
	 * Example: with a loaded id of 3, setIdTipoChamado(3) changes nothing, while
	 * setIdTipoChamado(4) stores 4 and sets modificado to true.
	 */
	public void setIdTipoChamado(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoChamado(), val)) {
			super.setIdTipoChamado(val);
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

	public void setSglTipoChamado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoChamado(), val)) {
			super.setSglTipoChamado(val);
			modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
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

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoChamado() {
		lazyLoad();
		return super.getSglTipoChamado();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * The list comes from the parent after loading and is typed as a raw List, hence the rawtypes
	 * suppression. This method returns it as the parent holds it, with no copying of its own.
	 */
	@SuppressWarnings("rawtypes")
	public List getTipoChamadoImpactoList() {
		lazyLoad();
		return super.getTipoChamadoImpactoList();
	}

	@SuppressWarnings("rawtypes")
	public List getTipoChamadoUrgenciaList() {
		lazyLoad();
		return super.getTipoChamadoUrgenciaList();
	}

	@SuppressWarnings("rawtypes")
	public List getChamadoList() {
		lazyLoad();
		return super.getChamadoList();
	}

	@SuppressWarnings("rawtypes")
	public List getFaixaAnsList() {
		return super.getFaixaAnsList();
	}

}
