/*
 * Wraps an environment entity so its fields are filled by a one-shot lazy loader on first access,
 * and setter changes raise a modificado flag. It holds no references to other entities. The
 * setters and the overridden getters call lazyLoad first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;

public class WsAmbienteLazy extends WsAmbiente implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public WsAmbienteLazy()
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
			// Dropped once load returns, so later accessors go straight to the parent values.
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
	public void setIdWsAmbiente(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsAmbiente(), val))
		{
			super.setIdWsAmbiente(val);
			modificado = true;
		}
	}

	@Override
	public void setSglAmbiente(String val)
	{
		lazyLoad();
		// Loading first makes the comparison see the loaded value, so writing back an unchanged
		// value does not set the flag.
		if (!TypeComparator.iguais(super.getSglAmbiente(), val))
		{
			super.setSglAmbiente(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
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

	@Override
	public String getSglAmbiente()
	{
		// Filled by the lazy loader on first read, so callers never see the value from before
		// loading.
		lazyLoad();
		return super.getSglAmbiente();
	}

	@Override
	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}
}
