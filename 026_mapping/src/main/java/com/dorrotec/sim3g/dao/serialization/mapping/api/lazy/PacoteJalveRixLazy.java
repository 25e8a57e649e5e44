/*
 * Extends the PacoteJalveRix entity so that its state is filled on demand and changes are tracked.
 * The first call to a setter or reference getter runs the one-shot ILazyLoader. Each setter sets
 * modificado only when TypeComparator.iguais reports that the new value differs. The PacoteProduto
 * and Local references can arrive as bare ids and are resolved into objects through the
 * ILazyFieldLoader when first read. setLazyFieldLoader must be called before either reference
 * getter runs, because those getters use lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.PacoteJalveRix;

public class PacoteJalveRixLazy extends PacoteJalveRix implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * A non-null value means the inherited fields have not been filled yet; lazyLoad runs this
	 * loader and then clears it.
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
    
	/**
	 * The loader is cleared only after load returns, so later calls return at once. If load
	 * throws, the field stays set and the next access tries the load again.
	 */
	public void lazyLoad()
	{	
		if ( this.lazyLoader != null )
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	/**
	 * Setters and inherited state loading never clear this flag; only setModificado can reset it.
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
		
	public void setIdPacoteJalveRix( long val )
	{
		lazyLoad();
				
		// The flag is left untouched when the value is equal, so writing back the same id does not
		// mark the entity dirty.
		if ( ! TypeComparator.iguais(super.getIdPacoteJalveRix(), val) )
		{
			super.setIdPacoteJalveRix(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * Holds the key of the referenced PacoteProduto while the object itself is not loaded; zero
	 * means no reference.
	 */
	private long idPacoteProduto;
	
	/**
	 * Only records the key: it neither triggers lazyLoad nor sets modificado, so it suits filling
	 * the object from storage.
	 */
	public void setPacoteProduto( long idPacoteProduto )
	{
		this.idPacoteProduto = idPacoteProduto;		
	}
	
	public void setPacoteProduto( PacoteProduto val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais( super.getPacoteProduto(), val, idPacoteProduto ) )
		{
			super.setPacoteProduto(val);
			
			// Clearing the reference also drops the pending key, so getIdPacoteProduto returns 0
			// instead of a stale id.
			if ( val == null )
				idPacoteProduto = 0;	
				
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
		lazyLoad();
				
		if ( ! TypeComparator.iguais( super.getLocalFilial(), val, idLocalFilial ) )
		{
			super.setLocalFilial(val);
			
			if ( val == null )
				idLocalFilial = 0;	
				
			this.modificado = true;
		}	
	}
	
	public void setCodigoERP( String val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getCodigoERP(), val) )
		{
			super.setCodigoERP(val);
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
	 * Prefers the loaded object's key. For example, after setPacoteProduto(42L) with no object
	 * loaded this returns 42; once the object is loaded it returns entity.getPK().
	 */
	public long getIdPacoteProduto()
	{
		lazyLoad();
		
		PacoteProduto entity = super.getPacoteProduto();
		
		return ( entity == null ? idPacoteProduto : entity.getPK() );		
	}
	
	public long getIdLocalFilial()
	{
		lazyLoad();
		
		Local entity = super.getLocalFilial();
		
		return ( entity == null ? idLocalFilial : entity.getPK() );		
	}
	
	public PacoteProduto getPacoteProduto()
	{
		lazyLoad();
		
		PacoteProduto field = super.getPacoteProduto();
		
		// The resolved object is stored through super, which bypasses this class's setter, so
		// resolving the reference never sets modificado.
		field = (PacoteProduto)this.lfl.loadLazyField( field, idPacoteProduto, PacoteProduto.class );
		super.setPacoteProduto( field );

		return field;
	}
	
	public Local getLocalFilial()
	{
		lazyLoad();
		
		Local field = super.getLocalFilial();
		
		field = (Local)this.lfl.loadLazyField( field, idLocalFilial, Local.class );
		super.setLocalFilial( field );

		return field;
	}
				
}
