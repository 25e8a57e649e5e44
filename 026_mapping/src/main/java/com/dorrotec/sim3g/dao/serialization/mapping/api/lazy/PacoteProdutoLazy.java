/*
 * Wraps the PacoteProduto entity with on-demand loading and change tracking. setIdPacoteProduto,
 * setQuantidade, setCodigoERP, setWsVersao and getQuantidade call lazyLoad first. The Pacote,
 * Produto and ProdutoGrade setters and getters skip that call and read or compare the inherited
 * field as it stands. Each reference can be given as a bare id and is resolved through the
 * ILazyFieldLoader on the first getter call. Each setter sets modificado only when
 * TypeComparator.iguais finds that the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

import java.math.BigDecimal;

public class PacoteProdutoLazy extends PacoteProduto implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Set by setLazyLoader; after lazyLoad has used it, it is set back to null.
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
	 * Runs at most once per loader. A later setLazyLoader call arms it again.
	 */
	public void lazyLoad()
	{	
		if ( this.lazyLoader != null )
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	private boolean modificado = false;
	
	public void setModificado( boolean status )
	{
		this.modificado = status;
	}
	
	public boolean modificado()
	{
		return this.modificado;
	}
		
	public void setIdPacoteProduto( long val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getIdPacoteProduto(), val) )
		{
			super.setIdPacoteProduto(val);
			this.modificado = true;
		}	
	}
	
	/**
	 * BigDecimal values go through TypeComparator.iguais, so whether 1.0 and 1.00 count as equal
	 * depends on that comparison.
	 */
	public void setQuantidade( BigDecimal val )
	{
		lazyLoad();
				
		if ( ! TypeComparator.iguais(super.getQuantidade(), val) )
		{
			super.setQuantidade(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Pending key for Pacote; getIdPacote returns it only while no Pacote object is held.
	 */
	private long idPacote;
	
	public void setPacote( long idPacote )
	{
		this.idPacote = idPacote;		
	}
	
	/**
	 * Does not call lazyLoad first, unlike setQuantidade, so the comparison uses the inherited
	 * field in whatever state it currently holds.
	 */
	public void setPacote( Pacote val )
	{		
		if ( ! TypeComparator.iguais( super.getPacote(), val, idPacote ) )
		{
			super.setPacote(val);
			
			// A null argument also zeroes the key, so both getIdPacote and the lazy field lookup
			// see no reference.
			if ( val == null )
				idPacote = 0;	
				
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
		if ( ! TypeComparator.iguais( super.getProduto(), val, idProduto ) )
		{
			super.setProduto(val);
			
			if ( val == null )
				idProduto = 0;	
				
			this.modificado = true;
		}	
	}
	
	/**
	 * Same pending-key scheme as idPacote and idProduto, used for the ProdutoGrade reference.
	 */
	private long idProdutoGrade;
	
	public void setProdutoGrade( long idProdutoGrade )
	{
		this.idProdutoGrade = idProdutoGrade;		
	}
	
	public void setProdutoGrade( ProdutoGrade val )
	{		
		if ( ! TypeComparator.iguais( super.getProdutoGrade(), val, idProdutoGrade ) )
		{
			super.setProdutoGrade(val);
			
			if ( val == null )
				idProdutoGrade = 0;	
				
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
	 * Returns the held object's key if it is present, otherwise the pending id. For example, after
	 * setPacote(5L) with no object held, this returns 5.
	 */
	public long getIdPacote()
	{
		Pacote entity = super.getPacote();
		
		return ( entity == null ? idPacote : entity.getPK() );		
	}
	
	public long getIdProduto()
	{
		Produto entity = super.getProduto();
		
		return ( entity == null ? idProduto : entity.getPK() );		
	}
	
	public long getIdProdutoGrade()
	{
		ProdutoGrade entity = super.getProdutoGrade();
		
		return ( entity == null ? idProdutoGrade : entity.getPK() );		
	}
	
	public Pacote getPacote()
	{	
		Pacote field = super.getPacote();
		
		// lfl must already be set. The loaded value is stored through super so the next call finds
		// it without a lookup, and modificado is left alone.
		field = (Pacote)this.lfl.loadLazyField( field, idPacote, Pacote.class );
		super.setPacote( field );

		return field;
	}
	
	public Produto getProduto()
	{	
		Produto field = super.getProduto();
		
		field = (Produto)this.lfl.loadLazyField( field, idProduto, Produto.class );
		super.setProduto( field );

		return field;
	}
	
	public ProdutoGrade getProdutoGrade()
	{	
		ProdutoGrade field = super.getProdutoGrade();
		
		field = (ProdutoGrade)this.lfl.loadLazyField( field, idProdutoGrade, ProdutoGrade.class );
		super.setProdutoGrade( field );

		return field;
	}
	
	/**
	 * Of the getters in this class, only this one forces the full state load before reading.
	 */
	public BigDecimal getQuantidade()
	{
		lazyLoad();
		
		return super.getQuantidade(); 
	}
				
}
