/*
 * Wraps a CuboTipoDado so that its fields are filled by a one-shot ILazyLoader on first access and
 * changes are flagged. Every overridden getter and setter loads first. Setters write through the
 * superclass and set modificado only when TypeComparator finds a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CuboTipoDado;
import java.util.List;

/**
 * Lazy view of CuboTipoDado: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class CuboTipoDadoLazy extends CuboTipoDado implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set by any setter that stores a different value; only setModificado resets it.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * A null loader means there is nothing pending; the reference is dropped after load returns,
	 * so later calls skip it.
	 */
	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader= null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado= status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdCuboTipoDado(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdCuboTipoDado(), val))
		{
			super.setIdCuboTipoDado(val);

			modificado= true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);

			modificado= true;
		}
	}

	public void setSglTipoDado(String val)
	{
		// Loading first makes the comparison run against the loaded value, and ensures the pending
		// load has already run when this value is written.
		lazyLoad();

		if(!TypeComparator.iguais(super.getSglTipoDado(), val))
		{
			super.setSglTipoDado(val);

			modificado= true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);

			modificado= true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

			modificado= true;
		}
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public String getSglTipoDado()
	{
		lazyLoad();

		return super.getSglTipoDado();
	}

	public List getCuboProfileParametro()
	{
		lazyLoad();

		return super.getCuboProfileParametro();
	}
}
