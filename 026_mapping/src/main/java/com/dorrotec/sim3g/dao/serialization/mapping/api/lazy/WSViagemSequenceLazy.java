/*
 * Wraps the WSViagemSequence entity so its state is filled in on first use and real changes are
 * tracked. Every overridden getter and setter calls the one-shot loader before touching a value,
 * and setters raise modificado only on a change. The Usuario and WSViagemId links are each held
 * either as a bare long key or as an object. The object getters pass both to the field loader and
 * keep the answer in the superclass field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;

public class WSViagemSequenceLazy extends WSViagemSequence implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * getUsuario and getWsViagemId call it without a null check, so it must be set before either
	 * runs.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Raised by setters only on a real change and lowered only by setModificado.
	 */
	private boolean modificado = false;
	
	/**
	 * Keys of the related Usuario and WSViagemId while no object is held; each resets to 0 when
	 * its object is set to null.
	 */
	private long idUsuario;
	private long idWsViagemId;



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
			// Clearing the loader after one run makes every later lazyLoad a no-op.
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
  	
 	
	//Atributo(DSC): idWSViagemSequence	
	@Override
	public void setIdWSViagemSequence(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdWSViagemSequence(), val))
		{
			super.setIdWSViagemSequence(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): nextBegin	
	@Override
	public void setNextBegin(long val)
	{
		this.lazyLoad();
		// Same-value writes, e.g. 100 over 100, leave modificado as it was.
		if (!TypeComparator.iguais(super.getNextBegin(), val))
		{
			super.setNextBegin(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): nextEnd	
	@Override
	public void setNextEnd(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNextEnd(), val))
		{
			super.setNextEnd(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): extraBegin	
	@Override
	public void setExtraBegin(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getExtraBegin(), val))
		{
			super.setExtraBegin(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): extraEnd	
	@Override
	public void setExtraEnd(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getExtraEnd(), val))
		{
			super.setExtraEnd(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): serial	
	@Override
	public void setSerial(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSerial(), val))
		{
			super.setSerial(val);		
			this.modificado = true;
		}
	}


	/**
	 * Stores the key only; neither the lazy load nor modificado is touched.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario = idUsuario;
	}
	
	//Atributo(ROT): usuario	
	@Override
	public void setUsuario(Usuario val)
	{
		this.lazyLoad();
		// The check also receives the stored key, alongside the held object and the new value.
		if (!(TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)))
		{
			super.setUsuario(val);
			if (val == null)
			{
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setWsViagemId(long idWsViagemId)
	{
		this.idWsViagemId = idWsViagemId;
	}
	
	//Atributo(ROT): wsViagemId	
	@Override
	public void setWsViagemId(WSViagemId val)
	{
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getWsViagemId(), val, this.idWsViagemId)))
		{
			super.setWsViagemId(val);
			if (val == null)
			{
				// With the object gone the key goes too, so getIdWsViagemId returns 0 instead of
				// an old id.
				this.idWsViagemId = 0;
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


	public long getIdUsuario()
	{
			this.lazyLoad();

			Usuario entity = super.getUsuario();
			// Object PK first, else the stored key: after setUsuario(42L) with nothing held it
			// returns 42. Reading super.getUsuario keeps the field loader out of it.
			return entity == null ? this.idUsuario : entity.getPK() ; 
	}

	public long getIdWsViagemId()
	{
			this.lazyLoad();

			WSViagemId entity = super.getWsViagemId();
			return entity == null ? this.idWsViagemId : entity.getPK() ; 
	}

	@Override
	public Usuario getUsuario()
	{
		this.lazyLoad();
		
		Object obj = super.getUsuario();
		Usuario field = (Usuario)this.lfl.loadLazyField(obj, idUsuario, Usuario.class);
		super.setUsuario(field);
		
		return field;
	}

	@Override
	public WSViagemId getWsViagemId()
	{
		this.lazyLoad();
		
		Object obj = super.getWsViagemId();
		WSViagemId field = (WSViagemId)this.lfl.loadLazyField(obj, idWsViagemId, WSViagemId.class);
		// Written through super.setWsViagemId, bypassing the override, so caching the resolved
		// object leaves modificado alone.
		super.setWsViagemId(field);
		
		return field;
	}


	





	//Atributo(DSC): nextBegin	
	@Override
	public long getNextBegin()
	{
		// Loads first so the getter never returns a value from an unfilled object.
		this.lazyLoad();
		return super.getNextBegin();
	}

	//Atributo(DSC): nextEnd	
	@Override
	public long getNextEnd()
	{
		this.lazyLoad();
		return super.getNextEnd();
	}

	//Atributo(DSC): extraBegin	
	@Override
	public long getExtraBegin()
	{
		this.lazyLoad();
		return super.getExtraBegin();
	}

	//Atributo(DSC): extraEnd	
	@Override
	public long getExtraEnd()
	{
		this.lazyLoad();
		return super.getExtraEnd();
	}

	//Atributo(DSC): serial	
	@Override
	public String getSerial()
	{
		this.lazyLoad();
		return super.getSerial();
	}


		



}
