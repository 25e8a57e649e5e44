/*
 * Lets a ProdLancaGrupoParc be filled in only when first touched, and records whether any setter
 * changed a value. An ILazyLoader from setLazyLoader fills the whole object on the first call to
 * an overridden getter or setter. An ILazyFieldLoader from setLazyFieldLoader resolves the Produto
 * and GrupoParceiro references from the ids stored by the long overloads. Every overridden setter
 * shares the modificado flag, and callers can read or reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdLancaGrupoParc;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ProdLancaGrupoParcLazy extends ProdLancaGrupoParc implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idGrupoParceiro;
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
	 * Runs the loader at most once per assignment. Clearing it after load makes every later getter
	 * and setter skip this step, and a new setLazyLoader call arms it again.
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
	public void setIdProdLancaGrupoParc(long val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdProdLancaGrupoParc(), val)) {
			super.setIdProdLancaGrupoParc(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id. It neither loads the object nor marks it modified. For example,
	 * setProduto(7L) with no Produto attached makes getIdProduto return 7.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			// Zeroing the id stops getIdProduto and getProduto from falling back to the old id
			// once the reference is cleared.
			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}

	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
			super.setGrupoParceiro(val);

			if (val == null) {
				idGrupoParceiro = 0;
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
		// A loaded entity's own key wins over the stored id, which is used only while no Produto
		// is attached.
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}

	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		// Writing back through super.setProduto bypasses the overridden setter, so resolving the
		// reference never sets modificado. lfl must already be set, or this line throws a
		// NullPointerException.
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiro();
		field = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(field);
		return field;
	}
}
