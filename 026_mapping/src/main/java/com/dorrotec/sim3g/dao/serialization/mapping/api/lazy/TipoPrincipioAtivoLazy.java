/*
 * Wraps a TipoPrincipioAtivo so that its fields are filled by a one-shot ILazyLoader the first
 * time any overridden getter or setter runs. Each overridden setter loads first, then compares the
 * current and new value with TypeComparator.iguais. It writes to the superclass and sets
 * modificado only when they differ. The flag can be read through modificado() and reset through
 * setModificado, so a caller can tell whether anything changed since the last reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo;

public class TipoPrincipioAtivoLazy extends TipoPrincipioAtivo implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	public TipoPrincipioAtivoLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after load returns normally. A later access therefore does
	 * nothing, unless load threw, in which case the next access retries it.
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

	/**
	 * Without the prior lazyLoad, the comparison would see an unloaded default. A later load could
	 * then overwrite the new value.
	 */
	@Override public void setIdTipoPrincipioAtivo(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPrincipioAtivo(), val)) {
			super.setIdTipoPrincipioAtivo(val);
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
	@Override public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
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
	@Override public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
	@Override public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}
	@Override public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
	@Override public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}
}
