/*
 * Wraps the WSPedidoSequence entity so its state is filled in on first use and real changes are
 * tracked. Every overridden getter and setter runs the one-shot loader first, and setters then
 * write and raise modificado only when the value differs. The links to Usuario and WSPedidoId are
 * each held either as a bare long key or as an object. The object getters pass both to the field
 * loader and keep its answer in the superclass field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;

public class WSPedidoSequenceLazy extends WSPedidoSequence implements ILazy
{

	private static final long serialVersionUID = 1L;
	/**
	 * Used without a null check by getUsuario and getWsPedidoId, so it must be set before either
	 * getter runs.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * One-shot loader; lazyLoad calls it once and then drops the reference, so later calls do
	 * nothing.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dirty flag, raised only by a setter that actually changes a value and lowered only through
	 * setModificado.
	 */
	private boolean modificado = false;
	
	/**
	 * Key of the related Usuario for when no object is held; reset to 0 when the object is set to
	 * null.
	 */
	private long idUsuario;
	private long idWsPedidoId;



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
  	
 	
	//Atributo(DSC): idWSPedidoSequence	
	@Override
	public void setIdWSPedidoSequence(long val)
	{
		this.lazyLoad();
		// Writing an equal value, e.g. 5 over 5, leaves modificado untouched.
		if (!TypeComparator.iguais(super.getIdWSPedidoSequence(), val))
		{
			super.setIdWSPedidoSequence(val);		
			this.modificado = true;
		}
	}

	//Atributo(DSC): nextBegin	
	@Override
	public void setNextBegin(long val)
	{
		this.lazyLoad();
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
	 * Records the key only: no lazy load runs and modificado is left as it was.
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
		if (!(TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)))
		{
			super.setUsuario(val);
			if (val == null)
			{
				// Dropping the key along with the object makes getIdUsuario return 0 rather than a
				// stale id; a non-null object needs no key because getIdUsuario reads its PK.
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setWsPedidoId(long idWsPedidoId)
	{
		this.idWsPedidoId = idWsPedidoId;
	}
	
	//Atributo(ROT): wsPedidoId	
	@Override
	public void setWsPedidoId(WSPedidoId val)
	{
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getWsPedidoId(), val, this.idWsPedidoId)))
		{
			super.setWsPedidoId(val);
			if (val == null)
			{
				this.idWsPedidoId = 0;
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
			// Prefers the held object's PK, else the stored key: after setUsuario(42L) with no
			// object held it returns 42. Reading super.getUsuario keeps the field loader out of
			// this call.
			return entity == null ? this.idUsuario : entity.getPK() ; 
	}

	public long getIdWsPedidoId()
	{
			this.lazyLoad();

			WSPedidoId entity = super.getWsPedidoId();
			return entity == null ? this.idWsPedidoId : entity.getPK() ; 
	}

	@Override
	public Usuario getUsuario()
	{
		this.lazyLoad();
		
		Object obj = super.getUsuario();
		Usuario field = (Usuario)this.lfl.loadLazyField(obj, idUsuario, Usuario.class);
		// Stored through super.setUsuario, which bypasses the override above, so caching the
		// loaded object never raises modificado.
		super.setUsuario(field);
		
		return field;
	}

	@Override
	public WSPedidoId getWsPedidoId()
	{
		this.lazyLoad();
		
		Object obj = super.getWsPedidoId();
		WSPedidoId field = (WSPedidoId)this.lfl.loadLazyField(obj, idWsPedidoId, WSPedidoId.class);
		super.setWsPedidoId(field);
		
		return field;
	}


	





	//Atributo(DSC): nextBegin	
	@Override
	public long getNextBegin()
	{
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
