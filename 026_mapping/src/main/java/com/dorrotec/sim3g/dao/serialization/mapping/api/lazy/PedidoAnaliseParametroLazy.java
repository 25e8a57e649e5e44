/*
 * Extends PedidoAnaliseParametro with plain values only, so lazy loading here fills scalar fields
 * and never fetches related entities. Most accessors call lazyLoad first, which hands the object
 * to the ILazyLoader once per assigned loader. The two percentual accessors are the exception and
 * read or write the superclass value directly. Each setter compares the new value with the current
 * one and sets modificado only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoAnaliseParametro;

import java.math.BigDecimal;

public class PedidoAnaliseParametroLazy extends PedidoAnaliseParametro implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Dirty flag raised by any setter that changes a value and reset only through setModificado.
	 */
	private boolean modificado = false;

	// controle do lazy loading
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared after a successful load, so repeated accessor calls load once. If load
	 * throws, the loader remains and the next call retries.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			// Clearing happens after load returns, so any accessor reached during load finds the
			// loader still set.
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}

	public void setIdPedidoAnaliseParametro(long val)
	{
		this.lazyLoad();

		// Compared first so assigning the current id leaves modificado false.
		if (!TypeComparator.iguais(super.getIdPedidoAnaliseParametro(), val))
		{
			super.setIdPedidoAnaliseParametro(val);
			this.modificado = true;
		}
	}

	public void setOrdem(long val)
	{
		this.lazyLoad();

		// For example, calling setOrdem(3) when the order is already 3 changes nothing and leaves
		// the flag as it was.
		if (!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	public void setCor(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getCor(), val))
		{
			super.setCor(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setSglPedAnaliseParametro(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getSglPedAnaliseParametro(), val))
		{
			super.setSglPedAnaliseParametro(val);
			this.modificado = true;
		}
	}

	public void setPercentualInicial(BigDecimal val)
	{
		// Writes and compares the superclass value directly without running lazyLoad beforehand.
		if (!TypeComparator.iguais(super.getPercentualInicial(), val))
		{
			super.setPercentualInicial(val);
			this.modificado = true;
		}
	}

	public void setPercentualFinal(BigDecimal val)
	{
		if (!TypeComparator.iguais(super.getPercentualFinal(), val))
		{
			super.setPercentualFinal(val);
			this.modificado = true;
		}
	}

	public void setIdnRequerAprovacao(byte val)
	{
		this.lazyLoad();

		// Guarded like the rest, so an unchanged byte is not recorded as a change.
		if (!TypeComparator.iguais(super.getIdnRequerAprovacao(), val))
		{
			super.setIdnRequerAprovacao(val);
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

	public long getOrdem()
	{
		// Loads before reading so the order comes from the loaded data rather than the default.
		this.lazyLoad();
		return super.getOrdem();
	}

	public String getCor()
	{
		this.lazyLoad();
		return super.getCor();
	}

	public String getDescricao()
	{
		this.lazyLoad();
		return super.getDescricao();
	}

	public String getSglPedAnaliseParametro()
	{
		this.lazyLoad();
		return super.getSglPedAnaliseParametro();
	}

	public BigDecimal getPercentualInicial()
	{
		// Returns the superclass value directly, with no lazyLoad call before it.
		return super.getPercentualInicial();
	}

	public BigDecimal getPercentualFinal()
	{
		return super.getPercentualFinal();
	}

	public byte getIdnRequerAprovacao()
	{
		this.lazyLoad();
		return super.getIdnRequerAprovacao();
	}

}
