/*
 * Wraps the TipoDesconto entity so its fields are loaded on first use and each actual change is
 * flagged. An ILazyLoader supplied through setLazyLoader is invoked once by lazyLoad, which the
 * overridden accessors call before touching inherited state. Setters write a value and set
 * modificado only when TypeComparator.iguais says the old and new values differ. The percentual
 * setter and getter are the exception: they neither load nor wait for loaded data, while codigo,
 * descricao and the three idn flags do.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;

import java.math.BigDecimal;

public class TipoDescontoLazy extends TipoDesconto implements ILazy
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
	 * The null check and the clearing after use mean any number of accessor calls cause at most
	 * one successful load. A load that throws leaves the loader in place for the next call.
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
    public void setIdTipoDesconto(long val)
    {
        // Loading before the comparison lets a value equal to the loaded one be recognised as no
        // change. For example, with a loaded id of 12, and if iguais treats 12 and 12 as equal,
        // setIdTipoDesconto(12) leaves modificado as it was.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoDesconto(), val))
        {
		    super.setIdTipoDesconto(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val))
        {
		    super.setCodigo(val);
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
    public void setIdnEditavel(byte val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnEditavel(), val))
        {
		    super.setIdnEditavel(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAplicaMaximo(byte val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAplicaMaximo(), val))
        {
		    super.setIdnAplicaMaximo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setPercentual(BigDecimal val)
    {
        // Compares against the current percentual without loading first, so before the loader has
        // run, the comparison uses the unloaded value.
        if (!TypeComparator.iguais(super.getPercentual(), val))
        {
		    super.setPercentual(val);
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

	public String getCodigo()
	{
		lazyLoad();
		return super.getCodigo();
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

	public byte getIdnEditavel()
	{
		lazyLoad();
		return super.getIdnEditavel();
	}

	public byte getIdnAplicaMaximo()
	{
		lazyLoad();
		return super.getIdnAplicaMaximo();
	}

	/**
	 * Unlike the other getters in this class, returns percentual without calling lazyLoad.
	 */
	public BigDecimal getPercentual()
	{
		return super.getPercentual();
	}

}
