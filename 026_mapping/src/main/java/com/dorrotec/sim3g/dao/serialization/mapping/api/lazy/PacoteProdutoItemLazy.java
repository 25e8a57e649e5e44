/*
 * Wraps the PacoteProdutoItem entity so its fields load on first access and real changes are
 * flagged. The first setter or getter call hands the object to the ILazyLoader once. Each setter
 * compares against the current value and sets modificado only on a difference. The PacoteProduto
 * and Produto references are kept as pending ids until a getter resolves them through
 * ILazyFieldLoader, which must be supplied first. The flag, the pending ids and the loaders are
 * per-instance state shared by all of these methods.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.PacoteProdutoItem;

import java.math.BigDecimal;

public class PacoteProdutoItemLazy extends PacoteProdutoItem implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Cleared after its first successful run, which makes the load happen at most once per loader
	 * set.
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
	 * Every overridden setter and getter calls this first, so a value written by a caller is never
	 * overwritten by a later load.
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
	 * True once any setter has stored a value that differed from the one already held.
	 */
	private boolean modificado = false;
	
	/**
	 * Lets the caller reset the dirty state; nothing else in this class sets the flag back to
	 * false.
	 */
	public void setModificado( boolean status )
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}
		
	public void setIdPacoteProdutoItem( long val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdPacoteProdutoItem(), val) )
		{
			super.setIdPacoteProdutoItem(val);
			this.modificado = true;
		}	
	}
	
	public void setIdnAtivo( byte val )
	{
		lazyLoad();
				
		// This byte comparison goes through TypeComparator.iguais like the other setters, so an
		// unchanged flag value leaves modificado as it was.
		if ( ! TypeComparator.iguais(super.getIdnAtivo(), val) )
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * Key of the referenced PacoteProduto, used while the object is absent; it is reset to 0 when
	 * the reference is cleared.
	 */
	private long idPacoteProduto;
	
	/**
	 * Stores the key directly without loading or flagging, as used when the object is built from
	 * stored data.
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
			
			if ( val == null )
				idPacoteProduto = 0;	
				
			this.modificado = true;
		}	
	}
	
	private long idProduto;
	
	public void setProduto( long idProduto )
	{
		this.idProduto = idProduto;		
	}
	
	public void setProduto( Produto val )
	{
		lazyLoad();
				
		// The three-argument comparison also receives the pending id, so the check can see a
		// reference that is known only by its key.
		if ( ! TypeComparator.iguais( super.getProduto(), val, idProduto ) )
		{
			super.setProduto(val);
			
			// Clearing the reference also clears the key, so getIdProduto then yields 0.
			if ( val == null )
				idProduto = 0;	
				
			this.modificado = true;
		}	
	}
	
	public void setQuantidadeRecomendada( BigDecimal val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getQuantidadeRecomendada(), val) )
		{
			super.setQuantidadeRecomendada(val);
			this.modificado = true;
		}
	}
	
	public void setPrecoUnitario( BigDecimal val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getPrecoUnitario(), val) )
		{
			super.setPrecoUnitario(val);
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
	

	public long getIdPacoteProduto()
	{
		lazyLoad();
		
		PacoteProduto entity = super.getPacoteProduto();
		
		return ( entity == null ? idPacoteProduto : entity.getPK() );		
	}
	
	/**
	 * Falls back to the stored key when no Produto object is held. For example, with idProduto 7
	 * and no object, the result is 7.
	 */
	public long getIdProduto()
	{
		lazyLoad();
		
		Produto entity = super.getProduto();
		
		return ( entity == null ? idProduto : entity.getPK() );		
	}
	
	public PacoteProduto getPacoteProduto()
	{
		lazyLoad();
		
		PacoteProduto field = super.getPacoteProduto();
		
		field = (PacoteProduto)this.lfl.loadLazyField( field, idPacoteProduto, PacoteProduto.class );
		super.setPacoteProduto( field );

		return field;
	}
	
	public Produto getProduto()
	{
		lazyLoad();
		
		Produto field = super.getProduto();
		
		// The result is written back through super so that later reads reuse it; that path does
		// not touch modificado.
		field = (Produto)this.lfl.loadLazyField( field, idProduto, Produto.class );
		super.setProduto( field );

		return field;
	}
	
	/**
	 * This getter and the ones below only force the state load before returning the inherited
	 * value.
	 */
	public byte getIdnAtivo()
	{
		lazyLoad();
		
		return super.getIdnAtivo(); 
	}
	
	public BigDecimal getQuantidadeRecomendada()
	{
		lazyLoad();
		
		return super.getQuantidadeRecomendada(); 
	}
	
	public BigDecimal getPrecoUnitario()
	{
		lazyLoad();
		
		return super.getPrecoUnitario(); 
	}
				
}
