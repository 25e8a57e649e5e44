/*
 * Wraps a TabelaPreClasParceiro so its state is filled on first use and its changes are tracked.
 * An ILazyLoader given to setLazyLoader fills the object once, on the first getter or setter that
 * calls lazyLoad. The price-table and classification links are kept as bare ids until their entity
 * getters ask the ILazyFieldLoader to resolve them. Tracked setters write only when
 * TypeComparator.iguais reports a difference, then raise the modificado flag, which callers read
 * through modificado() and reset through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class TabelaPreClasParceiroLazy extends TabelaPreClasParceiro implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the linked TabelaPreco, used while no entity object is held; set to 0 when the entity
	 * is replaced by null.
	 */
	private long idTabelaPreco;
	private long idClassificacaoParceiro;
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
	 * The loader reference is cleared only after load returns, so a successful load runs once,
	 * while an exception leaves it set and the next call tries again.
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

	public void setIdTabelaPreClasParceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPreClasParceiro(), val)) {
			super.setIdTabelaPreClasParceiro(val);
			this.modificado = true;
		}
	}


	/**
	 * Only records the key for a later resolve; it does not call lazyLoad or mark the object
	 * modified.
	 */
	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco val)
	{
		lazyLoad();
		// The stored key is passed along because, before resolution, the link exists only as that
		// id.
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
			super.setTabelaPreco(val);
			if (val == null) this.idTabelaPreco = 0L;
			this.modificado = true;
		}
	}

	public void setClassificacaoParceiro(long idClassificacaoParceiro)
	{
		this.idClassificacaoParceiro = idClassificacaoParceiro;
	}

	public void setClassificacaoParceiro(ClassificacaoParceiro val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, this.idClassificacaoParceiro)) {
			super.setClassificacaoParceiro(val);
			if (val == null) this.idClassificacaoParceiro = 0L;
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

	public long getIdTabelaPreco()
	{
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		// A held entity's key wins over the stored one; after setTabelaPreco(42L) with no entity
		// held, this returns 42.
		return (entity == null ? this.idTabelaPreco : entity.getPK());
	}

	public long getIdClassificacaoParceiro()
	{
		lazyLoad();
		ClassificacaoParceiro entity = super.getClassificacaoParceiro();
		return (entity == null ? this.idClassificacaoParceiro : entity.getPK());
	}

	public TabelaPreco getTabelaPreco()
	{
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		// Needs setLazyFieldLoader to have been called first, since lfl is used without a null
		// check.
		TabelaPreco field1 = (TabelaPreco)this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		// Goes through the superclass setter so that caching the resolved entity does not set
		// modificado.
		super.setTabelaPreco(field1);
		return field1;
	}

	public ClassificacaoParceiro getClassificacaoParceiro()
	{
		lazyLoad();
		ClassificacaoParceiro field = super.getClassificacaoParceiro();
		ClassificacaoParceiro field1 = (ClassificacaoParceiro)this.lfl.loadLazyField(field, this.idClassificacaoParceiro, ClassificacaoParceiro.class);
		super.setClassificacaoParceiro(field1);
		return field1;
	}
}
