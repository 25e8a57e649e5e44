/*
 * Wraps the TipoDado entity so its fields are loaded on first access and changes are tracked.
 * lazyLoad hands the object to the ILazyLoader once and then discards it. Each overridden setter
 * and getter calls it first, so callers never see pre-load state through them. Each setter writes
 * the value and sets modificado only when TypeComparator.iguais finds it different from the stored
 * one, so reassigning the same value leaves the flag untouched.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoDado;

public class TipoDadoLazy extends TipoDado implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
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
	 * A null loader means either none was set or loading has already run. Clearing it after load
	 * returns keeps later accessors from calling load again, until setLazyLoader supplies a new
	 * loader.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller reset or force the flag. The setters in this class only ever set it to true.
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return this.modificado;
	}


    @Override
    public void setIdTipoDado(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoDado(), val))
        {
		    super.setIdTipoDado(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val))
        {
		    super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setExpressaoRegular(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getExpressaoRegular(), val))
        {
		    super.setExpressaoRegular(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoDado(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoDado(), val))
        {
		    super.setSglTipoDado(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {
		    super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
		    super.setWsVersao(val);
            this.modificado = true;
        }
    }

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	public String getExpressaoRegular()
	{
		lazyLoad();
		return super.getExpressaoRegular();
	}

	public String getSglTipoDado()
	{
		lazyLoad();
		return super.getSglTipoDado();
	}

}
