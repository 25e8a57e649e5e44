/*
 * Adds on-demand loading and change tracking to ParametroFilial. Only setIdParametroFilial and
 * setWsVersao call lazyLoad here. The Parametro and Local setters, setValor and every getter read
 * the inherited fields as they currently stand. Parametro and Local can be given as bare ids,
 * which the getters resolve through ILazyFieldLoader. Setters set modificado only when
 * TypeComparator.iguais reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;

public class ParametroFilialLazy extends ParametroFilial implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Consumed by lazyLoad, which runs it once and then clears it.
	 */
	private ILazyLoader lazyLoader;
	
	private ILazyFieldLoader lfl;

	
    public void setLazyLoader( ILazyLoader lazyLoader )
    {
    	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader( ILazyFieldLoader lfl )
    {
    	this.lfl = lfl;
    }
    
	public void lazyLoad()
	{	
		if ( this.lazyLoader != null )
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * True after any setter has stored a differing value; only setModificado resets it.
	 */
	private boolean modificado = false;
	
	public void setModificado( boolean status )
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}
		
	public void setIdParametroFilial( long val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdParametroFilial(), val) )
		{
			super.setIdParametroFilial(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * Key of the referenced Parametro, kept until the object is resolved; it is reset to 0 when
	 * the reference is cleared.
	 */
	private long idParametro;
	
	public void setParametro( long idParametro )
	{
		this.idParametro = idParametro;		
	}
	
	public void setParametro( Parametro val )
	{		
		// This setter does not trigger lazyLoad, so it compares against whatever Parametro the
		// superclass holds at that moment.
		if ( ! TypeComparator.iguais( super.getParametro(), val, idParametro ) )
		{
			super.setParametro(val);
			
			// Dropping the object also drops the key, so getIdParametro then gives 0.
			if ( val == null )
				idParametro = 0;	
				
			this.modificado = true;
		}	
	}
	
	private long idLocalFilial;
	
	public void setLocalFilial( long idLocalFilial )
	{
		this.idLocalFilial = idLocalFilial;		
	}
	
	public void setLocalFilial( Local val )
	{		
		if ( ! TypeComparator.iguais( super.getLocalFilial(), val, idLocalFilial ) )
		{
			super.setLocalFilial(val);
			
			if ( val == null )
				idLocalFilial = 0;	
				
			this.modificado = true;
		}	
	}
	
	/**
	 * Compares and stores directly without the state load; an equal string leaves modificado
	 * unchanged.
	 */
	public void setValor( String val )
	{		
		if ( ! TypeComparator.iguais(super.getValor(), val) )
		{
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	public void setWsVersao( long val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getWsVersao(), val) )
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	

	/**
	 * Returns the object's key if one is held, otherwise the pending id. For example, after
	 * setParametro(9L) alone, this returns 9.
	 */
	public long getIdParametro()
	{
		Parametro entity = super.getParametro();
		
		return ( entity == null ? idParametro : entity.getPK() );		
	}
	
	public long getIdLocalFilial()
	{
		Local entity = super.getLocalFilial();
		
		return ( entity == null ? idLocalFilial : entity.getPK() );		
	}
	
	public Parametro getParametro()
	{	
		Parametro field = super.getParametro();
		
		// lfl must be set before this call. The resolved object is kept via super so the next read
		// skips the lookup and modificado is not set.
		field = (Parametro)this.lfl.loadLazyField( field, idParametro, Parametro.class );
		super.setParametro( field );

		return field;
	}
	
	public Local getLocalFilial()
	{	
		Local field = super.getLocalFilial();
		
		field = (Local)this.lfl.loadLazyField( field, idLocalFilial, Local.class );
		super.setLocalFilial( field );

		return field;
	}
	
	/**
	 * Returns the inherited value without calling lazyLoad.
	 */
	public String getValor()
	{
		return super.getValor(); 
	}
				
}
