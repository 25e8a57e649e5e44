/*
 * Wraps the TipoDataComemorativa entity with load-on-first-use and change tracking. lazyLoad runs
 * the ILazyLoader once and then drops it. Setters compare the stored and new values through
 * TypeComparator.iguais and, when they differ, write the value and set modificado. Only the id,
 * codigoERP and wsVersao setters trigger the load. The descricao, idnPadrao and idnAtivo setters
 * and getters work on the inherited value as it currently stands.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

public class TipoDataComemorativaLazy extends TipoDataComemorativa implements ILazy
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
    public void setIdTipoDataComemorativa(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoDataComemorativa(), val))
        {
		    super.setIdTipoDataComemorativa(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val)
    {
        // There is no lazyLoad here, so the comparison uses whatever descricao holds at this
        // moment. If the loader is still pending, it runs on a later call to one of the loading
        // setters.
        if (!TypeComparator.iguais(super.getDescricao(), val))
        {
		    super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val)
    {
        if (!TypeComparator.iguais(super.getIdnPadrao(), val))
        {
		    super.setIdnPadrao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val)
    {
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

	/**
	 * Returns the stored value without triggering the load, so before any loading call it reflects
	 * only what was set directly.
	 */
	public String getDescricao()
	{
		return super.getDescricao();
	}

	public byte getIdnPadrao()
	{
		return super.getIdnPadrao();
	}

	public byte getIdnAtivo()
	{
		return super.getIdnAtivo();
	}

}
