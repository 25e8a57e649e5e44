/*
 * Keeps a ProdLancaLocal unloaded until an overridden getter or setter needs it, then tracks edits
 * through a modificado flag. Each overridden accessor first calls lazyLoad, which hands the object
 * once to the ILazyLoader. The Produto and Local references are resolved separately by the
 * ILazyFieldLoader from ids held in idProduto and idLocal. The long setter overloads fill those
 * ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocal;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaLocalLazy extends ProdLancaLocal implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idLocal;
	private long idProduto;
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
	 * After the load the loader is dropped, so only the first accessor call pays for it.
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

	@Override
	public void setIdProdLancaLocal(long val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdProdLancaLocal(), val)) {
			super.setIdProdLancaLocal(val);
			modificado = true;
		}
	}

	/**
	 * A bare id assignment. It is not treated as a modification and does not trigger the
	 * whole-object load.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);

			// Without this reset, getIdLocal would still return the old id after the Local is set
			// to null.
			if (val == null) {
				idLocal = 0;
			}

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

	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	/**
	 * Returns the attached Local's key when present. Otherwise it returns the id from
	 * setLocal(long), or 0 after setLocal(null).
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		// lfl is used without a null check, so setLazyFieldLoader must be called before getLocal.
		// Storing through super keeps modificado unchanged.
		field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
}
