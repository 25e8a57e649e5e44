/*
 * Wraps the TipoDespesa entity, filling it in on first use and flagging real changes. lazyLoad
 * passes the object to the ILazyLoader once and forgets it, and most overridden accessors call it
 * first. Each setter writes and sets modificado only if TypeComparator.iguais reports a
 * difference, so the flag tracks actual edits rather than calls. valorLimite is handled without
 * loading in both its setter and getter, while the viagem-despesa list getter loads before
 * returning the inherited list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

import java.math.BigDecimal;
import java.util.List;

public class TipoDespesaLazy extends TipoDespesa implements ILazy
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
	 * Nulling the loader after load returns is what makes loading one-shot. Setting a new loader
	 * with setLazyLoader arms it again.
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
	 * The setters here only raise modificado. Lowering it is left to callers through this method.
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
    public void setIdTipoDespesa(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoDespesa(), val))
        {
		    super.setIdTipoDespesa(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnCombustivel(byte val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCombustivel(), val))
        {
		    super.setIdnCombustivel(val);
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

    @Override
    public void setValorLimite(BigDecimal val)
    {
        // valorLimite is compared and written without lazyLoad, so calling this before any loading
        // accessor compares against the unloaded value.
        if (!TypeComparator.iguais(super.getValorLimite(), val))
        {
		    super.setValorLimite(val);
            this.modificado = true;
        }
    }

    @Override
    public void setContaContabil(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getContaContabil(), val))
        {
		    super.setContaContabil(val);
            this.modificado = true;
        }
    }

	public byte getIdnCombustivel()
	{
		lazyLoad();
		return super.getIdnCombustivel();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	/**
	 * Loads first so the list is read only after the loader has had its one chance to act on the
	 * object.
	 */
	public List getViagemDespesaList()
	{
		lazyLoad();
		return super.getViagemDespesaList();
	}

	public BigDecimal getValorLimite()
	{
		return super.getValorLimite();
	}

	public String getContaContabil()
	{
		lazyLoad();
		return super.getContaContabil();
	}

}
