/*
 * Wraps a BaseConheciObservacao so its data is filled in on first use and changes are tracked.
 * Each overridden getter and setter first calls lazyLoad, which hands the object to the injected
 * ILazyLoader once. The BaseConhecimento link can be held as a bare id until getBaseConhecimento
 * asks the ILazyFieldLoader to resolve it. Setters raise modificado only when TypeComparator
 * reports a different value. Both loaders must be injected before any accessor runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConheciObservacao;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

public class BaseConheciObservacaoLazy extends BaseConheciObservacao implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Dirty flag. Any setter that changes a value sets it, and it is cleared only through
	 * setModificado(false).
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	private long idBaseConhecimento;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a load that throws leaves it set and the
	 * next access tries again.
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

	public void setIdBaseConheciObservacao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdBaseConheciObservacao(), val))
		{
			super.setIdBaseConheciObservacao(val);

			modificado= true;
		}
	}

	/**
	 * Stores only the key. It skips lazyLoad and leaves modificado alone, so the loader can set it
	 * without marking the object dirty.
	 */
	public void setBaseConhecimento(long idBaseConhecimento)
	{
		this.idBaseConhecimento= idBaseConhecimento;
	}

	public void setBaseConhecimento(BaseConhecimento val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getBaseConhecimento(), val, idBaseConhecimento))
		{
			super.setBaseConhecimento(val);

			// Drops the held key so getIdBaseConhecimento returns 0 rather than the old id once
			// the reference is cleared.
			if(val == null)
			{
				idBaseConhecimento= 0;
			}

			modificado= true;
		}
	}

	public void setObservacao(byte[] val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);

			modificado= true;
		}
	}

	public void setOrdem(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);

			modificado= true;
		}
	}

	public void setCodigoErp(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoErp(), val))
		{
			super.setCodigoErp(val);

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

	public long getIdBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento entity = super.getBaseConhecimento();

		// For example, after setBaseConhecimento(42L) with no entity held, this returns 42.
		return (entity == null ? idBaseConhecimento : entity.getPK());
	}

	public BaseConhecimento getBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento field= super.getBaseConhecimento();

		// Throws NullPointerException if setLazyFieldLoader was never called. The resolved entity
		// is written back so later reads reuse it.
		field = (BaseConhecimento) lfl.loadLazyField(field, idBaseConhecimento, BaseConhecimento.class);

		super.setBaseConhecimento(field);

		return field;
	}

	public byte[] getObservacao()
	{
		lazyLoad();

		return super.getObservacao();
	}

	public long getOrdem()
	{
		lazyLoad();

		return super.getOrdem();
	}
}
