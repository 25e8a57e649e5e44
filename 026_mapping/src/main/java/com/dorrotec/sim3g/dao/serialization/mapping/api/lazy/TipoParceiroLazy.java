/*
 * Adds deferred loading and change tracking to the TipoParceiro entity. A loader installed through
 * setLazyLoader runs once, from lazyLoad, when a getter or setter that calls it is first used; the
 * loader is then dropped. Setters compare the incoming value with the stored one through
 * TypeComparator.iguais, and on a difference store it and set modificado. The methods for the two
 * byte flags, IdnAtivo and IdnDisponivelCadastro, never call lazyLoad, so reading or writing them
 * does not start the load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

import java.util.List;

public class TipoParceiroLazy extends TipoParceiro implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * The flag starts false. It turns true only through a setter that changes a value, or through
	 * setModificado.
	 */
	private boolean modificado = Boolean.valueOf(false);

	@Override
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
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoParceiro(long val) {
		// Loading first means an id equal to the one already loaded is seen as unchanged, and the
		// flag stays false.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoParceiro(), val)) {
			super.setIdTipoParceiro(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setSglTipoParceiro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoParceiro(), val)) {
			super.setSglTipoParceiro(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		// This setter and setIdnDisponivelCadastro skip lazyLoad. They compare against the value
		// currently held, and calling them does not start the load.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnDisponivelCadastro(byte val) {
		if (!TypeComparator.iguais(super.getIdnDisponivelCadastro(), val)) {
			super.setIdnDisponivelCadastro(val);
			modificado = true;
		}
	}

	@Override
	public void setSglAgrupamento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglAgrupamento(), val)) {
			super.setSglAgrupamento(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoParceiro() {
		lazyLoad();
		return super.getSglTipoParceiro();
	}

	@Override
	public byte getIdnAtivo() {
		// getIdnAtivo and getIdnDisponivelCadastro return the stored byte without triggering the
		// load.
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnDisponivelCadastro() {
		return super.getIdnDisponivelCadastro();
	}

	@Override
	public String getSglAgrupamento() {
		lazyLoad();
		return super.getSglAgrupamento();
	}

	@Override
	public List getParceiroTipoParceiroList() {
		lazyLoad();
		return super.getParceiroTipoParceiroList();
	}

}
