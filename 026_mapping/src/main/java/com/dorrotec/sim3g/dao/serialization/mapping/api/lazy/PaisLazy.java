/*
 * Makes a Pais entity load its state lazily and record whether any field really changed. A
 * one-shot ILazyLoader fills the object on the first overridden getter or setter call. Setters
 * compare through TypeComparator.iguais and set modificado only on a difference. The capital
 * Cidade reference is held as an id until getCapitalPais resolves it via the ILazyFieldLoader. The
 * list getters only force the load and then return the inherited lists.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;

import java.util.List;

public class PaisLazy extends Pais implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Non-null while the inherited state is still unfilled; lazyLoad consumes and clears it.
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
	 * Calling code can invoke this directly to force the load; repeated calls after success do
	 * nothing.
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
	 * Starts false. It becomes true on the first setter call that changes a value and stays true
	 * until setModificado resets it.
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
		
	/**
	 * lazyLoad runs before the comparison so the new id is compared with the stored one rather
	 * than with an unloaded default.
	 */
	public void setIdPais( long val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdPais(), val) )
		{
			super.setIdPais(val);
			this.modificado = true;
		}	
	}
	
	public void setSigla( String val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getSigla(), val) )
		{
			super.setSigla(val);
			this.modificado = true;
		}
	}
	
	public void setDescricao( String val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getDescricao(), val) )
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	public void setNacionalidade( String val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getNacionalidade(), val) )
		{
			super.setNacionalidade(val);
			this.modificado = true;
		}
	}
	
	public void setCodigo( String val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getCodigo(), val) )
		{
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	
	public void setIdnAtivo( byte val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdnAtivo(), val) )
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * Same pattern as setIdnAtivo: the load comes first, and the flag is set only when the byte
	 * differs.
	 */
	public void setIdnPadrao( byte val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdnPadrao(), val) )
		{
			super.setIdnPadrao(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * Key of the capital Cidade while that object is not held; 0 means no capital.
	 */
	private long idCapitalPais;
	
	/**
	 * Used while filling the object; it records the key without loading, comparing or marking the
	 * entity modified.
	 */
	public void setCapitalPais( long idCapitalPais )
	{
		this.idCapitalPais = idCapitalPais;		
	}
	
	public void setCapitalPais( Cidade val )
	{
		lazyLoad();
				
		// The pending idCapitalPais is passed in as well, so the comparison can take a reference
		// known only by its key into account.
		if ( ! TypeComparator.iguais( super.getCapitalPais(), val, idCapitalPais ) )
		{
			super.setCapitalPais(val);
			
			// Removing the capital also forgets its key, so getIdCapitalPais returns 0 afterwards.
			if ( val == null )
				idCapitalPais = 0;	
				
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
	 * Loads state first, then prefers the Cidade's own key. For example, if only
	 * setCapitalPais(3L) has run, this returns 3.
	 */
	public long getIdCapitalPais()
	{
		lazyLoad();
		
		Cidade entity = super.getCapitalPais();
		
		return ( entity == null ? idCapitalPais : entity.getPK() );		
	}
	
	public Cidade getCapitalPais()
	{
		lazyLoad();
		
		Cidade field = super.getCapitalPais();
		
		// Requires setLazyFieldLoader to have been called. The result is cached through super
		// without setting modificado.
		field = (Cidade)this.lfl.loadLazyField( field, idCapitalPais, Cidade.class );
		super.setCapitalPais( field );

		return field;
	}
	
	public String getSigla()
	{
		lazyLoad();
		
		return super.getSigla(); 
	}
	
	public String getDescricao()
	{
		lazyLoad();
		
		return super.getDescricao(); 
	}
	
	public String getNacionalidade()
	{
		lazyLoad();
		
		return super.getNacionalidade(); 
	}
	
	public String getCodigo()
	{
		lazyLoad();
		
		return super.getCodigo(); 
	}
	
	public byte getIdnAtivo()
	{
		lazyLoad();
		
		return super.getIdnAtivo(); 
	}
	
	public byte getIdnPadrao()
	{
		lazyLoad();
		
		return super.getIdnPadrao(); 
	}
	
	/**
	 * The raw List comes straight from the superclass after the load, so callers share that list
	 * instance.
	 */
	public List getUnidadeFederativaList()
	{
		lazyLoad();
		
		return super.getUnidadeFederativaList(); 
	}
	
	public List getConjugeList()
	{
		lazyLoad();
		
		return super.getConjugeList(); 
	}
	
	public List getPessoaFisicaList()
	{
		lazyLoad();
		
		return super.getPessoaFisicaList(); 
	}
				
}
