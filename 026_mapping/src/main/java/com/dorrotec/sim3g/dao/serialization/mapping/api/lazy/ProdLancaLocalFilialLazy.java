/*
 * Defers loading of a ProdLancaLocalFilial until one of its overridden accessors is used, and
 * flags it as changed when a setter gets a new value. The whole-object loader set by setLazyLoader
 * runs first in each overridden accessor. Produto and the Local held as local filial are resolved
 * on demand by the field loader, using the ids kept by setProduto(long) and setLocalFilial(long).
 * modificado is set by the object setters and cleared only through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.ProdLancaLocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaLocalFilialLazy extends ProdLancaLocalFilial implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idLocalFilial;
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
	 * The loader field is nulled after one load, so repeated accessor calls cost nothing until
	 * setLazyLoader supplies another loader.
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
	public void setIdProdLancaLocalFilial(long val) {
		lazyLoad();

		// modificado changes only when the value really differs. Setting the same id twice leaves
		// the flag as it was.
		if (!TypeComparator.iguais(super.getIdProdLancaLocalFilial(), val)) {
			super.setIdProdLancaLocalFilial(val);
			modificado = true;
		}
	}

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

	/**
	 * Keeps only the key for a later lookup in getLocalFilial. It does not call lazyLoad or touch
	 * modificado.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);

			// Resets the stored key so a cleared reference reads back as id 0, not as the previous
			// local filial.
			if (val == null) {
				idLocalFilial = 0;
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

	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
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
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		// The resolved Local is cached with super.setLocalFilial, which does not mark the object
		// modified.
		field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}
}
