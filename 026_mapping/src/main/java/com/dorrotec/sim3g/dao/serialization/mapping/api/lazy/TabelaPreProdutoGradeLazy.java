/*
 * Wraps a TabelaPreProdutoGrade so its state is filled on first use and its changes are tracked. A
 * loader set through setLazyLoader is run once by lazyLoad, which every getter and setter shown
 * here calls before reading the inherited state. The price-table-product and grade links are held
 * as plain ids until getTabelaPrecoProduto or getProdutoGrade resolves them through the
 * ILazyFieldLoader. Tracked setters change a value only when TypeComparator.iguais reports a
 * difference, and then set the modificado flag, which callers may reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class TabelaPreProdutoGradeLazy extends TabelaPreProdutoGrade implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idTabelaPrecoProduto;
	/**
	 * Key of the linked ProdutoGrade, used until the entity is resolved; set to 0 when the entity
	 * is set to null.
	 */
	private long idProdutoGrade;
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
	 * The loader is nulled only once load has returned, so a later call does not load again; if
	 * load throws, the next call retries.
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
		return this.modificado;
	}

	public void setIdTabelaPreProdutoGrade(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPreProdutoGrade(), val)) {
			super.setIdTabelaPreProdutoGrade(val);
			this.modificado = true;
		}
	}


	public void setTabelaPrecoProduto(long idTabelaPrecoProduto)
	{
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(TabelaPrecoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, this.idTabelaPrecoProduto)) {
			super.setTabelaPrecoProduto(val);
			if (val == null) this.idTabelaPrecoProduto = 0L;
			this.modificado = true;
		}
	}

	/**
	 * Just stores the key; it neither triggers lazyLoad nor sets modificado.
	 */
	public void setProdutoGrade(long idProdutoGrade)
	{
		this.idProdutoGrade = idProdutoGrade;
	}

	public void setProdutoGrade(ProdutoGrade val)
	{
		lazyLoad();
		// The stored key joins the comparison since an unresolved link is known only by this id.
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			if (val == null) this.idProdutoGrade = 0L;
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdTabelaPrecoProduto()
	{
		lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		return (entity == null ? this.idTabelaPrecoProduto : entity.getPK());
	}

	public long getIdProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		// Falls back to the stored id only when no entity is held; after setProdutoGrade(9L) with
		// none held, this yields 9.
		return (entity == null ? this.idProdutoGrade : entity.getPK());
	}

	public TabelaPrecoProduto getTabelaPrecoProduto()
	{
		lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		TabelaPrecoProduto field1 = (TabelaPrecoProduto)this.lfl.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
		super.setTabelaPrecoProduto(field1);
		return field1;
	}

	public ProdutoGrade getProdutoGrade()
	{
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		// Depends on setLazyFieldLoader having been called, because lfl has no null check.
		ProdutoGrade field1 = (ProdutoGrade)this.lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
		// Writes through the superclass so that caching the loaded grade leaves modificado
		// untouched.
		super.setProdutoGrade(field1);
		return field1;
	}
}
