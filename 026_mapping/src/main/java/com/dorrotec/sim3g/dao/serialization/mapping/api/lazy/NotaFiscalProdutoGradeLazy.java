/*
 * Applies the same lazy-wrapper steps to a NotaFiscalProdutoGrade with two references. The
 * ILazyLoader fills the object once on first access, and the ILazyFieldLoader resolves the
 * NotaFiscalProduto and the ProdutoGrade from ids stored by the long setters. Setters write
 * through and raise modificado only when TypeComparator reports a change. The id getters read the
 * held entity's PK, or fall back to the stored id without fetching anything.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

public class NotaFiscalProdutoGradeLazy extends NotaFiscalProdutoGrade implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idNotaFiscalProduto;
	private long idProdutoGrade;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Loads at most once; lazyLoader is cleared only after load returns, so a load that throws is
	 * retried on the next access.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNotaFiscalProdutoGrade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdNotaFiscalProdutoGrade(), val)) {
			super.setIdNotaFiscalProdutoGrade(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the id alone, with no load and no dirty flag; getNotaFiscalProduto later resolves the
	 * entity from it.
	 */
	public void setNotaFiscalProduto(long val) {
		this.idNotaFiscalProduto = val;
	}

	@Override
	public void setNotaFiscalProduto(NotaFiscalProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscalProduto(), val, this.idNotaFiscalProduto)) {
			super.setNotaFiscalProduto(val);
			// Clearing the id on null stops getNotaFiscalProduto from passing the old id to the
			// field loader, and stops getIdNotaFiscalProduto from reporting it.
			if (val == null) {
				idNotaFiscalProduto = 0l;
			}
			this.modificado = true;
		}
	}

	public void setProdutoGrade(long val) {
		this.idProdutoGrade = val;
	}

	@Override
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			if (val == null) {
				idProdutoGrade = 0l;
			}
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

	public long getIdNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto entity = super.getNotaFiscalProduto();
		// Example: after setNotaFiscalProduto(10L) with no entity held, this returns 10; once an
		// entity with PK 3 is held, it returns 3.
		return entity == null ? this.idNotaFiscalProduto : entity.getPK();
	}

	public long getIdProdutoGrade() {
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		return entity == null ? this.idProdutoGrade : entity.getPK();
	}

	@Override
	public NotaFiscalProduto getNotaFiscalProduto() {
		lazyLoad();
		NotaFiscalProduto field = super.getNotaFiscalProduto();
		// The resolved entity is stored through the superclass setter, bypassing the change check,
		// so caching it does not set modificado. lfl must be installed first or this line throws
		// NullPointerException.
		field = (NotaFiscalProduto)lfl.loadLazyField(field, this.idNotaFiscalProduto, NotaFiscalProduto.class);
		super.setNotaFiscalProduto(field);
		return field;
	}

	@Override
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		field = (ProdutoGrade)lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
		super.setProdutoGrade(field);
		return field;
	}
	
	
}
