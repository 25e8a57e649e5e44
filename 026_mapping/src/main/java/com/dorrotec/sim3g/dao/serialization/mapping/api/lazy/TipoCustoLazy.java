/*
 * Wraps the TipoCusto entity so that its data is filled in on first use and each real change is
 * recorded. lazyLoad runs the ILazyLoader set by the caller once, before any overridden getter or
 * setter touches the inherited state, and then drops it. A setter writes only when
 * TypeComparator.iguais reports the stored and new values as different, and then raises the
 * modificado flag, which setModificado can reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoCusto;

import java.util.List;

public class TipoCustoLazy extends TipoCusto implements ILazy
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
	 * Runs the loader at most once. The field is nulled only after load returns, so if load
	 * throws, the next accessor call tries again.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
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


    @Override
    public void setIdTipoCusto(long val)
    {
        // Loading first means the comparison below sees the loaded value rather than the unloaded
        // one, so reassigning the loaded value is not taken as a change.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoCusto(), val))
        {
		    super.setIdTipoCusto(val);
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
    public void setIdnAtivo(byte val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val))
        {
		    super.setIdnAtivo(val);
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

	public byte getIdnAtivo()
	{
		lazyLoad();
		return super.getIdnAtivo();
	}

	public List getCustoUsuarioList()
	{
		lazyLoad();
		return super.getCustoUsuarioList();
	}

}
