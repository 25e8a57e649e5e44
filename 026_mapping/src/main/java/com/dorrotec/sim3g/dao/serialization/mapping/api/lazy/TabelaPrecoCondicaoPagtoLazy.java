/*
 * Wraps a TabelaPrecoCondicaoPagto so its state is filled on first use and its changes are
 * tracked. The loader set through setLazyLoader is run once by lazyLoad, which the getters and
 * setters shown here call before reading inherited values. The price-table and payment-condition
 * links stay as ids until getTabelaPreco or getCondicaoPagamento resolves them through the
 * ILazyFieldLoader. Each tracked setter writes only when TypeComparator.iguais reports a
 * difference, then sets modificado, which setModificado can clear.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;

public class TabelaPrecoCondicaoPagtoLazy extends TabelaPrecoCondicaoPagto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idTabelaPreco;
	/**
	 * Key of the linked CondicaoPagamento, used while no entity is held; set to 0 when the entity
	 * is set to null.
	 */
	private long idCondicaoPagamento;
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
	 * Nulling the loader after load returns makes later calls no-ops; a throwing load leaves it in
	 * place for a retry.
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

	public void setIdTabelaPrecoCondicaoPagto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPrecoCondicaoPagto(), val)) {
			super.setIdTabelaPrecoCondicaoPagto(val);
			this.modificado = true;
		}
	}


	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
			super.setTabelaPreco(val);
			if (val == null) this.idTabelaPreco = 0L;
			this.modificado = true;
		}
	}

	/**
	 * Records the key only, for the entity getter to resolve later; nothing is loaded or marked
	 * modified.
	 */
	public void setCondicaoPagamento(long idCondicaoPagamento)
	{
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento val)
	{
		lazyLoad();
		// The stored key joins the comparison because an unresolved condition exists only as this
		// id.
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if (val == null) this.idCondicaoPagamento = 0L;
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
		return (entity == null ? this.idTabelaPreco : entity.getPK());
	}

	public long getIdCondicaoPagamento()
	{
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		// Uses the held entity's key if present; with none held, setCondicaoPagamento(3L) makes
		// this return 3.
		return (entity == null ? this.idCondicaoPagamento : entity.getPK());
	}

	public TabelaPreco getTabelaPreco()
	{
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco)this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field1);
		return field1;
	}

	public CondicaoPagamento getCondicaoPagamento()
	{
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		// Fails if setLazyFieldLoader was never called, since lfl is dereferenced directly.
		CondicaoPagamento field1 = (CondicaoPagamento)this.lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
		// Caches the result through the superclass setter so that the load itself does not set
		// modificado.
		super.setCondicaoPagamento(field1);
		return field1;
	}
}
