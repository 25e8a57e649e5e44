/*
 * Extends TabelaPrecoTipologia so that its fields are filled in on first access by a one-shot
 * ILazyLoader. Links to TabelaPreco and Tipologia can be held by key and are turned into objects
 * by the ILazyFieldLoader when their getters run. Setters compare before writing, so modificado
 * reflects only real changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

@SuppressWarnings("unused")
public class TabelaPrecoTipologiaLazy extends TabelaPrecoTipologia implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private long idTabelaPreco;

	private long idTipologia;

	/**
	 * Injected resolver for the link objects, required before getTabelaPreco or getTipologia is
	 * called.
	 */
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Dropping the loader after a successful load makes later accessors skip reloading.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdTabelaPrecoTipologia(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPrecoTipologia(), val))
		{
			super.setIdTabelaPrecoTipologia(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the pending key only, with no load and no change to modificado.
	 */
	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco val)
	{
		// The held entity and the pending key are passed together into the comparison.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(),
				val, this.idTabelaPreco))
		{
			super.setTabelaPreco(val);
			if (val == null)
			{
				// With no entity left, a stale key would otherwise still be returned by
				// getIdTabelaPreco and resolved again by getTabelaPreco.
				this.idTabelaPreco = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipologia(long idTipologia)
	{
		this.idTipologia = idTipologia;
	}

	public void setTipologia(Tipologia val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipologia(),
				val, this.idTipologia))
		{
			super.setTipologia(val);
			if (val == null)
			{
				this.idTipologia = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the held entity's PK and falls back to the stored key. With key 9 and no entity the
	 * result is 9; with an entity of PK 4 the result is 4.
	 */
	public long getIdTabelaPreco()
	{
		this.lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? this.idTabelaPreco : entity.getPK();
	}

	public long getIdTipologia()
	{
		this.lazyLoad();
		Tipologia entity = super.getTipologia();
		return entity == null ? this.idTipologia : entity.getPK();
	}

	public TabelaPreco getTabelaPreco()
	{
		this.lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		// Stores what the field loader returns via super, bypassing the dirty check, so later
		// calls get the same object back from the superclass.
		field = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field);
		return field;
	}

	public Tipologia getTipologia()
	{
		this.lazyLoad();
		Tipologia field = super.getTipologia();
		field = (Tipologia) this.lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
		super.setTipologia(field);
		return field;
	}
}
