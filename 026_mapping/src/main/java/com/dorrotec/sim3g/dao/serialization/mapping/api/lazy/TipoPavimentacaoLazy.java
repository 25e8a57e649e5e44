/*
 * Extends the TipoPavimentacao entity so that its fields are filled by an ILazyLoader on first
 * access, and any real change through a setter is recorded in the modificado flag. lazyLoad hands
 * this object to the installed loader once and then clears it. The setters store a value and mark
 * the object modified only when TypeComparator.iguais finds that it differs from the stored one.
 * The Descricao getter and setter do not call lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;

public class TipoPavimentacaoLazy extends TipoPavimentacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * The flag starts false, because Boolean.valueOf(false) is unboxed. It is reset only through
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
	public void setIdTipoPavimentacao(long val) {
		// The load runs before the comparison, so the new id is checked against the loaded value
		// rather than the default.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPavimentacao(), val)) {
			super.setIdTipoPavimentacao(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		// This setter does not call lazyLoad. It compares against the description held at the
		// moment of the call, and calling it does not start the load.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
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
		// Returns the stored description without calling lazyLoad, so reading it leaves any
		// pending load untouched.
		return super.getDescricao();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
}
