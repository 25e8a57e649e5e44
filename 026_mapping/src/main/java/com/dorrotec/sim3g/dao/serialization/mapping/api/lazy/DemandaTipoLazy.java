/*
 * Wraps a DemandaTipo so that its fields are filled in on first access and value changes raise the
 * modificado flag. It has no relation fields, so it keeps no ids. Setters compare with
 * TypeComparator.iguais and write only on a change. The sigla, sistema and ativo accessors skip
 * lazyLoad: they read and write the superclass values as they stand, whether or not the load has
 * run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;

import java.util.List;

public class DemandaTipoLazy extends DemandaTipo implements ILazy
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
	 * The loader runs once; it is nulled only after load returns, so a load that throws is
	 * attempted again on the next access.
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
	
	/**
	 * Loads first so that the comparison uses the loaded id; an equal value changes nothing and
	 * leaves the flag as it was.
	 */
	public void setIdDemandaTipo(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdDemandaTipo(), val))
		{
			super.setIdDemandaTipo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setObservacao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			modificado = true;
		}
	}

	/**
	 * Unlike the setters around it, this one makes no lazyLoad call, so it compares against
	 * whatever the superclass holds at that moment.
	 */
	public void setSglDemandaTipo(String val)
	{
		if (!TypeComparator.iguais(super.getSglDemandaTipo(), val))
		{
			super.setSglDemandaTipo(val);
			modificado = true;
		}
	}

	public void setIdnSistema(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnSistema(), val))
		{
			super.setIdnSistema(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	public String getObservacao()
	{
		lazyLoad();
		return super.getObservacao();
	}

	/**
	 * Returns the superclass value directly, without the initial load.
	 */
	public String getSglDemandaTipo()
	{
		return super.getSglDemandaTipo();
	}

	public byte getIdnSistema()
	{
		return super.getIdnSistema();
	}

	public byte getIdnAtivo()
	{
		return super.getIdnAtivo();
	}

	/**
	 * Loads and then returns the superclass list; edits to the list itself do not raise
	 * modificado.
	 */
	public List getDemandaConfigList()
	{
		lazyLoad();
		return super.getDemandaConfigList();
	}
}
