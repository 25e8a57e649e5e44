/*
 * Lazy subclass of RelatorioBIPasta whose only entity reference points to another
 * RelatorioBIPasta, held as a bare id until resolved. The first getter or value setter triggers
 * the ILazyLoader through lazyLoad. Value setters compare against loaded state, write through only
 * on a difference, and mark the object modified. The getter for the referenced folder resolves it
 * on demand through the ILazyFieldLoader and caches the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;

import java.util.Date;
import java.util.List;

public class RelatorioBIPastaLazy extends RelatorioBIPasta implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Id of the referenced RelatorioBIPasta while no entity is attached; 0 after a null entity is
	 * set.
	 */
	private long idRelatorioBIPastaSuperior;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}
    
    /**
     * If load throws, the loader is kept and the next call retries it.
     */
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
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}

	public void setIdRelatorioBIPasta(long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getIdRelatorioBIPasta(), val) == false)
		{
			super.setIdRelatorioBIPasta(val);
			modificado = true;
		}
	}
	
	public void setNome(String val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getNome(), val) == false)
		{
			super.setNome(val);
			modificado = true;
		}
	}
	
	public void setDataCriacao(Date val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getDataCriacao(), val) == false)
		{
			super.setDataCriacao(val);
			modificado = true;
		}
	}
	
	/**
	 * Plain id assignment without lazyLoad, so it can be used while filling the object without
	 * marking it modified.
	 */
	public void setRelatorioBIPastaSuperior(long idRelatorioBIPastaSuperior)
	{
		this.idRelatorioBIPastaSuperior = idRelatorioBIPastaSuperior;
	}
	public void setRelatorioBIPastaSuperior(RelatorioBIPasta val)
	{
		lazyLoad();
		// The comparison also receives the stored id, so a reference given only as an id is taken
		// into account.
		if (TypeComparator.iguais(super.getRelatorioBIPastaSuperior(), val, idRelatorioBIPastaSuperior) == false)
		{
			super.setRelatorioBIPastaSuperior(val);
			if ( val == null)
				idRelatorioBIPastaSuperior = 0 ;
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getCodigoERP(), val) == false)
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getWsVersao(), val) == false)
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}
    
	
    public long getIdRelatorioBIPastaSuperior()
    {
    	lazyLoad();
		RelatorioBIPasta entity = super.getRelatorioBIPastaSuperior();
	    // For example, with id 4 recorded and no entity, this returns 4; after
	    // setRelatorioBIPastaSuperior(null), it returns 0.
	    return entity == null ? idRelatorioBIPastaSuperior : entity.getPK();
    }


    public RelatorioBIPasta getRelatorioBIPastaSuperior()
    {
    	lazyLoad();
    	RelatorioBIPasta field = super.getRelatorioBIPastaSuperior();
		// Throws NullPointerException if setLazyFieldLoader was never called. Writing through
		// super keeps modificado unchanged.
		RelatorioBIPasta field1 =  (RelatorioBIPasta)lfl.loadLazyField(field, idRelatorioBIPastaSuperior, RelatorioBIPasta.class);
		super.setRelatorioBIPastaSuperior(field1);
		return field1;
	}
    
    public String getNome()
    {
    	lazyLoad();
    	return super.getNome();
    }
    
    public Date getDataCriacao()
    {
    	lazyLoad();
    	return super.getDataCriacao();
    }
    
    /**
     * Each list getter makes sure loading has happened, then returns the superclass list.
     */
    public List getRelatorioBIPastaList()
    {
    	lazyLoad();
    	return super.getRelatorioBIPastaList();
    }
    
    public List getRelatorioBIList()
    {
    	lazyLoad();
    	return super.getRelatorioBIList();
    }
    
    public List getRelatorioBIPastaPerAceList()
    {
    	lazyLoad();
    	return super.getRelatorioBIPastaPerAceList();
    }
    
    public List getRelatorioBIPastaGpUsuList()
    {
    	lazyLoad();
    	return super.getRelatorioBIPastaGpUsuList();
    }
    
    public List getRelatorioBIPastaUsuList()
    {
    	lazyLoad();
    	return super.getRelatorioBIPastaUsuList();
    }
}
