/*
 * Wraps a TipoProdutoRuptura so that a one-shot ILazyLoader fills it when a getter or setter here
 * is first used. Each setter loads, compares the current and new value with TypeComparator.iguais,
 * and writes and sets modificado only when they differ. The flag is exposed through modificado()
 * and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;

public class TipoProdutoRupturaLazy extends TipoProdutoRuptura implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	public TipoProdutoRupturaLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after a load that returns normally. Later calls do nothing, while
	 * a load that threw is retried on the next access.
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
	 * Loading before comparing keeps the check against stored data. Writing the same id again
	 * leaves modificado unchanged.
	 */
	@Override public void setIdTipoProdutoRuptura(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoProdutoRuptura(), val)) {
			super.setIdTipoProdutoRuptura(val);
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
	@Override public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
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
	@Override public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}
}
