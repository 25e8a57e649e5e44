/*
 * Wraps a TabelaPreProPromocao so its state is filled on first use and its changes are tracked.
 * setLazyLoader supplies a loader that lazyLoad runs once, before most getters and setters touch
 * the inherited state. The price-table-product and bonus-product links stay as bare ids until
 * their entity getters resolve them through the ILazyFieldLoader and cache the result. The
 * quantity setters and getters work directly on the superclass values and never call lazyLoad.
 * Each tracked setter changes the value and raises modificado only when TypeComparator.iguais
 * reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;

public class TabelaPreProPromocaoLazy extends TabelaPreProPromocao implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the linked TabelaPrecoProduto, read while no entity object is held; set to 0 when the
	 * entity is replaced by null.
	 */
	private long idTabelaPrecoProduto;
	private long idProdutoBonificado;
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
	 * Clears the loader only after load returns, so a later call skips loading, but a failed load
	 * is retried.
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

	public void setIdTabelaPreProPromocao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPreProPromocao(), val)) {
			super.setIdTabelaPreProPromocao(val);
			this.modificado = true;
		}
	}


	public void setQuantidadePromocao(BigDecimal val)
	{
		// No lazyLoad here, so the comparison runs against whatever quantity the superclass
		// currently holds, loaded or not.
		if (!TypeComparator.iguais(super.getQuantidadePromocao(), val)) {
			super.setQuantidadePromocao(val);
			this.modificado = true;
		}
	}

	public void setQuantidadeBonificada(BigDecimal val)
	{
		if (!TypeComparator.iguais(super.getQuantidadeBonificada(), val)) {
			super.setQuantidadeBonificada(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the key only, without loading or marking the object modified; the entity getter
	 * resolves it later.
	 */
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

	public void setProdutoBonificado(long idProdutoBonificado)
	{
		this.idProdutoBonificado = idProdutoBonificado;
	}

	public void setProdutoBonificado(Produto val)
	{
		lazyLoad();
		// The pending key goes into the comparison because the link may still exist only as this
		// id.
		if (!TypeComparator.iguais(super.getProdutoBonificado(), val, this.idProdutoBonificado)) {
			super.setProdutoBonificado(val);
			if (val == null) this.idProdutoBonificado = 0L;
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
		// Returns the held entity's key if there is one, otherwise the stored id; after
		// setTabelaPrecoProduto(7L) with nothing held, the result is 7.
		return (entity == null ? this.idTabelaPrecoProduto : entity.getPK());
	}

	public long getIdProdutoBonificado()
	{
		lazyLoad();
		Produto entity = super.getProdutoBonificado();
		return (entity == null ? this.idProdutoBonificado : entity.getPK());
	}

	public TabelaPrecoProduto getTabelaPrecoProduto()
	{
		lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		// Requires setLazyFieldLoader to have run first, as lfl is dereferenced without a check.
		TabelaPrecoProduto field1 = (TabelaPrecoProduto)this.lfl.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
		super.setTabelaPrecoProduto(field1);
		return field1;
	}

	public Produto getProdutoBonificado()
	{
		lazyLoad();
		Produto field = super.getProdutoBonificado();
		Produto field1 = (Produto)this.lfl.loadLazyField(field, this.idProdutoBonificado, Produto.class);
		// Uses the superclass setter so that caching the resolved product does not count as a
		// modification.
		super.setProdutoBonificado(field1);
		return field1;
	}

	public BigDecimal getQuantidadePromocao()
	{
		// Plain pass-through to the superclass, with no lazyLoad.
		return super.getQuantidadePromocao();
	}

	public BigDecimal getQuantidadeBonificada()
	{
		return super.getQuantidadeBonificada();
	}
}
