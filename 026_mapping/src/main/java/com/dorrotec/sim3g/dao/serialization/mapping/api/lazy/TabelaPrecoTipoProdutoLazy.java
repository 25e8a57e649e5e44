/*
 * Extends TabelaPrecoTipoProduto so that its state is populated on first access through a one-shot
 * ILazyLoader. Its TabelaPreco and TipoProduto links can be known only by key until a getter
 * resolves them through the ILazyFieldLoader. Setters that change a value raise the modificado
 * flag for callers to test.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

@SuppressWarnings("unused")
public class TabelaPrecoTipoProdutoLazy extends TabelaPrecoTipoProduto implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private long idTabelaPreco;

	private long idTipoProduto;

	/**
	 * Resolves a related entity from its stored key; setLazyFieldLoader must be called before
	 * either object getter runs.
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
	 * The loader is nulled only after load returns normally, so a failed load is retried by the
	 * next accessor.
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

	/**
	 * Even the primary-key setter loads first and raises modificado only on a real change.
	 */
	public void setIdTabelaPrecoTipoProduto(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTabelaPrecoTipoProduto(), val))
		{
			super.setIdTabelaPrecoTipoProduto(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the key alone; no load and no dirty flag, unlike the object overload below.
	 */
	public void setTabelaPreco(long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(),
				val, this.idTabelaPreco))
		{
			super.setTabelaPreco(val);
			// Clearing the key keeps getIdTabelaPreco from returning the old id once the entity is
			// removed.
			if (val == null)
			{
				this.idTabelaPreco = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipoProduto(long idTipoProduto)
	{
		this.idTipoProduto = idTipoProduto;
	}

	public void setTipoProduto(TipoProduto val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoProduto(),
				val, this.idTipoProduto))
		{
			super.setTipoProduto(val);
			if (val == null)
			{
				this.idTipoProduto = 0;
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
	 * Takes the PK of the held entity when there is one, else the stored key. A key of 15 with no
	 * entity gives 15, and an entity with PK 3 gives 3.
	 */
	public long getIdTabelaPreco()
	{
		this.lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? this.idTabelaPreco : entity.getPK();
	}

	public long getIdTipoProduto()
	{
		this.lazyLoad();
		TipoProduto entity = super.getTipoProduto();
		return entity == null ? this.idTipoProduto : entity.getPK();
	}

	public TabelaPreco getTabelaPreco()
	{
		this.lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		// The result is written with super's setter, skipping the comparison and the modificado
		// flag, because resolving a link is not a user change.
		field = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field);
		return field;
	}

	public TipoProduto getTipoProduto()
	{
		this.lazyLoad();
		TipoProduto field = super.getTipoProduto();
		field = (TipoProduto) this.lfl.loadLazyField(field, this.idTipoProduto, TipoProduto.class);
		super.setTipoProduto(field);
		return field;
	}
}
