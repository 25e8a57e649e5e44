/*
 * Tracks a link record joining a BaseConhecimento to a Chamado, filled once by its ILazyLoader
 * before any read or change. Each reference is held either as an entity in the superclass or as a
 * staged long id. The entity getters resolve the id through the ILazyFieldLoader and cache the
 * result, while the id getters return the entity key when one is attached. Setters for values and
 * entities raise the modified flag only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

/**
 * Lazy view of BaseConhecimentoChamado: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class BaseConhecimentoChamadoLazy extends BaseConhecimentoChamado implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged keys of the two references. The id getters read them, and loadLazyField receives
	 * them, whenever the matching entity slot is empty.
	 */
	private long idBaseConhecimento;

	private long idChamado;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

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

	public void setIdBaseConhecimentoChamado(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdBaseConhecimentoChamado(), val))
		{
			super.setIdBaseConhecimentoChamado(val);

			modificado= true;
		}
	}

	/**
	 * Stages only the id. It calls no lazyLoad and leaves the modified flag alone.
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

			if(val == null)
			{
				idBaseConhecimento= 0;
			}

			modificado= true;
		}
	}

	public void setChamado(long idChamado)
	{
		this.idChamado= idChamado;
	}

	public void setChamado(Chamado val)
	{
		lazyLoad();

		// Null detaches the Chamado and zeroes idChamado. A later getIdChamado then returns 0, and
		// getChamado calls the field loader with id 0.
		if(!TypeComparator.iguais(super.getChamado(), val, idChamado))
		{
			super.setChamado(val);

			if(val == null)
			{
				idChamado= 0;
			}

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

	public long getIdBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento entity = super.getBaseConhecimento();

		return (entity == null ? idBaseConhecimento : entity.getPK());
	}

	public long getIdChamado()
	{
		lazyLoad();

		Chamado entity = super.getChamado();

		// Example: with a staged 15 and an attached entity of key 3, this returns 3.
		return (entity == null ? idChamado : entity.getPK());
	}

	public BaseConhecimento getBaseConhecimento()
	{
		lazyLoad();

		BaseConhecimento field= super.getBaseConhecimento();

		field = (BaseConhecimento) lfl.loadLazyField(field, idBaseConhecimento, BaseConhecimento.class);

		super.setBaseConhecimento(field);

		return field;
	}

	public Chamado getChamado()
	{
		lazyLoad();

		Chamado field= super.getChamado();

		// Writing back through super.setChamado caches the loaded entity without touching
		// modificado. A NullPointerException here means setLazyFieldLoader was never called.
		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);

		super.setChamado(field);

		return field;
	}
}
