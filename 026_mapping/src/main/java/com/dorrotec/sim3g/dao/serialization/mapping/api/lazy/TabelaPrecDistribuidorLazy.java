/*
 * Wraps a TabelaPrecDistribuidor so its state is filled on first use and its changes are tracked.
 * lazyLoad runs the ILazyLoader from setLazyLoader once, before the getters and setters shown here
 * use the inherited state. The price-table and distributor-partner links are kept as ids until
 * their entity getters resolve them through the ILazyFieldLoader and store the result. Tracked
 * setters write only when TypeComparator.iguais reports a difference, then raise modificado for
 * callers to inspect or reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecDistribuidor;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

public class TabelaPrecDistribuidorLazy extends TabelaPrecDistribuidor implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idTabelaPreco;
	/**
	 * Key of the distributor Parceiro, used until the entity is resolved; set to 0 when the entity
	 * is set to null.
	 */
	private long idParceiroDistribuidor;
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
	 * The loader is cleared only after a load returns normally, so a successful load runs once and
	 * an exception leads to a retry.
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

	public void setIdTabelaPrecDistribuidor(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPrecDistribuidor(), val)) {
			super.setIdTabelaPrecDistribuidor(val);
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
	 * Stores the key for later resolution only; no lazyLoad and no modificado change.
	 */
	public void setParceiroDistribuidor(long idParceiroDistribuidor)
	{
		this.idParceiroDistribuidor = idParceiroDistribuidor;
	}

	public void setParceiroDistribuidor(Parceiro val)
	{
		lazyLoad();
		// The pending key is passed as well, since before resolution the partner link is only this
		// id.
		if (!TypeComparator.iguais(super.getParceiroDistribuidor(), val, this.idParceiroDistribuidor)) {
			super.setParceiroDistribuidor(val);
			if (val == null) this.idParceiroDistribuidor = 0L;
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

	public long getIdParceiroDistribuidor()
	{
		lazyLoad();
		Parceiro entity = super.getParceiroDistribuidor();
		// A held Parceiro's key takes precedence; with none held, setParceiroDistribuidor(5L)
		// makes this return 5.
		return (entity == null ? this.idParceiroDistribuidor : entity.getPK());
	}

	public TabelaPreco getTabelaPreco()
	{
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco)this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field1);
		return field1;
	}

	public Parceiro getParceiroDistribuidor()
	{
		lazyLoad();
		Parceiro field = super.getParceiroDistribuidor();
		// setLazyFieldLoader must have been called first, since lfl is used without a check.
		Parceiro field1 = (Parceiro)this.lfl.loadLazyField(field, this.idParceiroDistribuidor, Parceiro.class);
		// The superclass setter is used so that caching the resolved partner does not mark the
		// object modified.
		super.setParceiroDistribuidor(field1);
		return field1;
	}
}
