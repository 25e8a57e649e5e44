/*
 * Wraps WSViagemId so its state loads on first use and real changes set a dirty flag. Each
 * overridden getter and setter runs the one-shot loader first. The WSViagemSequence link is held
 * as a bare long key or as an object, and getWsViagemSequence resolves it through the field
 * loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;

public class WSViagemIdLazy extends WSViagemId implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Used without a null check by getWsViagemSequence, so it must be set before that getter runs.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	private boolean modificado = false;
	
	/**
	 * WSViagemSequence key for when no object is held; reset to 0 on a null object.
	 */
	private long idWsViagemSequence;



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
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			// Nulled after its one run so lazyLoad does nothing afterward.
			this.lazyLoader = null;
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
  	
 	
	//Atributo(DSC): idWSViagemId	
	@Override
	public void setIdWSViagemId(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdWSViagemId(), val))
		{
			super.setIdWSViagemId(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): nextId	
	@Override
	public void setNextId(long val)
	{
		this.lazyLoad();
		// Equal values, e.g. 10 over 10, leave modificado unchanged.
		if (!TypeComparator.iguais(super.getNextId(), val))
		{
			super.setNextId(val);		
			this.modificado = true;
		}
	}


	public void setWsViagemSequence(long idWsViagemSequence)
	{
		this.idWsViagemSequence = idWsViagemSequence;
	}
	
	//Atributo(ROT): wsViagemSequence	
	@Override
	public void setWsViagemSequence(WSViagemSequence val)
	{
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getWsViagemSequence(), val, this.idWsViagemSequence)))
		{
			super.setWsViagemSequence(val);
			if (val == null)
			{
				// Clearing the key as well means getIdWsViagemSequence returns 0 rather than the
				// old id.
				this.idWsViagemSequence = 0;
			}
			
			this.modificado = true;
		}
	}

	//Atributo(DSC): wsVersao	
	@Override
	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);		
			this.modificado = true;
		}
	}


	public long getIdWsViagemSequence()
	{
			this.lazyLoad();

			WSViagemSequence entity = super.getWsViagemSequence();
			// Object PK first, else the stored key: a key of 3 with no object held gives 3.
			return entity == null ? this.idWsViagemSequence : entity.getPK() ; 
	}

	@Override
	public WSViagemSequence getWsViagemSequence()
	{
		this.lazyLoad();
		
		Object obj = super.getWsViagemSequence();
		WSViagemSequence field = (WSViagemSequence)this.lfl.loadLazyField(obj, idWsViagemSequence, WSViagemSequence.class);
		// super.setWsViagemSequence bypasses the override, so caching the result never raises
		// modificado.
		super.setWsViagemSequence(field);
		
		return field;
	}



	//Atributo(DSC): nextId	
	@Override
	public long getNextId()
	{
		this.lazyLoad();
		return super.getNextId();
	}


		



}
