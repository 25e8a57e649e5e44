/*
 * Wraps a price-table product entity so its fields are loaded on first use and its edits are
 * tracked. Colour, size and price-table product references follow one pattern. A long setter
 * caches a key, and the entity setter compares reference and key before replacing the reference
 * and flagging a change. getIdX prefers the held entity's PK, and getX resolves the entity through
 * the field loader and stores it back. A one-shot lazy loader runs at the start of each overridden
 * accessor and is discarded after use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;

public class WVesTabelaPrecoProdutoLazy extends WVesTabelaPrecoProduto implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idCor;
	private long idTabelaPrecoProduto;
	private long idTamanho;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set by overridden setters when a value actually changes; reset only through setModificado.
	 */
	private boolean modificado = false;

	public WVesTabelaPrecoProdutoLazy()
	{
	}

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Nulled only after load returns, so a later call loads again only if load threw or
			// setLazyLoader supplied a new loader.
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	@Override
	public void setIdWVesTabelaPrecoProduto(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWVesTabelaPrecoProduto(), val))
		{
			super.setIdWVesTabelaPrecoProduto(val);
			modificado = true;
		}
	}

	/**
	 * Caches the colour key only; it does not load, compare or raise the change flag, so getCor
	 * can resolve the entity later.
	 */
	public void setCor(long idCor)
	{
		this.idCor = idCor;
	}

	@Override
	public void setCor(Cor val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCor(), val, this.idCor))
		{
			super.setCor(val);
			if (val == null)
			{
				// Zeroed so getIdCor reports 0 instead of the previous key after the colour is
				// cleared.
				this.idCor = 0L;
			}
			modificado = true;
		}
	}

	public void setTamanho(long idTamanho)
	{
		this.idTamanho = idTamanho;
	}

	@Override
	public void setTamanho(Tamanho val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanho(), val, this.idTamanho))
		{
			super.setTamanho(val);
			if (val == null)
			{
				this.idTamanho = 0L;
			}
			modificado = true;
		}
	}

	public void setTabelaPrecoProduto(long idTabelaPrecoProduto)
	{
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	@Override
	public void setTabelaPrecoProduto(TabelaPrecoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, this.idTabelaPrecoProduto))
		{
			super.setTabelaPrecoProduto(val);
			if (val == null)
			{
				this.idTabelaPrecoProduto = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdCor()
	{
		lazyLoad();
		Cor entity = super.getCor();
		return entity == null ? idCor : entity.getPK();
	}

	public long getIdTamanho()
	{
		lazyLoad();
		Tamanho entity = super.getTamanho();
		// With idTamanho 3 cached and no entity held, this returns 3; once getTamanho has stored a
		// resolved entity, its PK is returned instead.
		return entity == null ? idTamanho : entity.getPK();
	}

	public long getIdTabelaPrecoProduto()
	{
		lazyLoad();
		TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		return entity == null ? idTabelaPrecoProduto : entity.getPK();
	}

	@Override
	public Cor getCor()
	{
		lazyLoad();
		Cor field = super.getCor();
		Cor field1 = (Cor) lfl.loadLazyField(field, idCor, Cor.class);
        super.setCor(field1);
		return field1;
	}

	@Override
	public Tamanho getTamanho()
	{
		lazyLoad();
		Tamanho field = super.getTamanho();
		Tamanho field1 = (Tamanho) lfl.loadLazyField(field, idTamanho, Tamanho.class);
        super.setTamanho(field1);
		return field1;
	}

	@Override
	public TabelaPrecoProduto getTabelaPrecoProduto()
	{
		lazyLoad();
		TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		// Requires a field loader to have been set. The result is stored through the parent
		// setter, so it is handed to the loader on the next call and does not raise the change
		// flag.
		TabelaPrecoProduto field1 = (TabelaPrecoProduto) lfl.loadLazyField(field, idTabelaPrecoProduto, TabelaPrecoProduto.class);
        super.setTabelaPrecoProduto(field1);
		return field1;
	}
}
