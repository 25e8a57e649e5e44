/*
 * Wraps a Campanha so that its fields can be filled on first use and its edits tracked; it holds
 * no links to other entities. The ILazyLoader fills the object once through lazyLoad, and each
 * setter raises modificado only when the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campanha;

public class CampanhaLazy extends Campanha implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once a setter has changed a value; setModificado is the only way to reset it.
	 */
	private boolean modificado = false;
	public void setLazyLoader(final ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(final ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
	/**
	 * Nulling the loader after a successful load makes later calls do nothing.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	public void setModificado(final boolean status)
	{
		modificado = status;
	}
	public boolean modificado()
	{
		return modificado;
	}
	@Override public void setIdCampanha(final long val)
	{
		lazyLoad();
		// Equal values leave modificado false, e.g. setIdCampanha(5) when the id is already 5.
		if (!TypeComparator.iguais(super.getIdCampanha(), val))
		{
			super.setIdCampanha(val);
			modificado = true;
		}
	}
	@Override public void setCodigo(final String val)
	{
		if (!TypeComparator.iguais(super.getCodigo(), val))
		{
			super.setCodigo(val);
			modificado = true;
		}
	}
	@Override public void setDescricao(final String val)
	{
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}
	@Override public void setIdnAtivo(final byte val)
	{
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	@Override public void setCodigoERP(final String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override public void setWsVersao(final long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
	@Override public String getCodigo()
	{
		return super.getCodigo();
	}
	@Override public String getDescricao()
	{
		return super.getDescricao();
	}
	@Override public byte getIdnAtivo()
	{
		return super.getIdnAtivo();
	}
}
