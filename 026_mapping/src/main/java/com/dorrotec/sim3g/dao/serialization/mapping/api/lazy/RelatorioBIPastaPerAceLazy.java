/*
 * Lazy subclass of RelatorioBIPastaPerAce that defers loading its own state until first use and
 * records real edits in modificado. The PerfilAcesso and RelatorioBIPasta references may be held
 * as ids only, and an ILazyFieldLoader turns each into an entity when its getter is called.
 * lazyLoad runs at the start of every getter and value setter, so reads and comparisons never see
 * unloaded state.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;

public class RelatorioBIPastaPerAceLazy extends RelatorioBIPastaPerAce implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idPerfilAcesso;
	private long idRelatorioBIPasta;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Only the value setters set this to true on a change; setModificado is the only way to clear
	 * it.
	 */
	private boolean modificado = false;
    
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
		// The loader is discarded once load returns, so it runs at most once unless setLazyLoader
		// supplies another.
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

	public void setIdRelatorioBIPastaPerAce(long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getIdRelatorioBIPastaPerAce(), val) == false)
		{
			super.setIdRelatorioBIPastaPerAce(val);
			modificado = true;
		}
	}
	
	/**
	 * Records the id alone; getPerfilAcesso later passes it to the field loader.
	 */
	public void setPerfilAcesso(long idPerfilAcesso)
	{
		this.idPerfilAcesso = idPerfilAcesso;
	}
	public void setPerfilAcesso(PerfilAcesso val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso) == false)
		{
			super.setPerfilAcesso(val);
			// A null entity zeroes the id so the id getter returns 0 rather than a stale value.
			if ( val == null)
				idPerfilAcesso = 0 ;
			modificado = true;
		}
	}
	
	public void setRelatorioBIPasta(long idRelatorioBIPasta)
	{
		this.idRelatorioBIPasta = idRelatorioBIPasta;
	}
	public void setRelatorioBIPasta(RelatorioBIPasta val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getRelatorioBIPasta(), val, idRelatorioBIPasta) == false)
		{
			super.setRelatorioBIPasta(val);
			if ( val == null)
				idRelatorioBIPasta = 0 ;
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
    
	
    public long getIdPerfilAcesso()
    {
    	lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
	    // The PK of the attached entity is preferred; for example, a stored id of 3 with no entity
	    // yields 3.
	    return entity == null ? idPerfilAcesso : entity.getPK();
    }
    
    public long getIdRelatorioBIPasta()
    {
    	lazyLoad();
		RelatorioBIPasta entity = super.getRelatorioBIPasta();
	    return entity == null ? idRelatorioBIPasta : entity.getPK();
    }


    public PerfilAcesso getPerfilAcesso()
    {
    	lazyLoad();
    	PerfilAcesso field = super.getPerfilAcesso();
		// Requires lfl to be set. The loaded entity is stored through super, so this read does not
		// flag a modification.
		PerfilAcesso field1 =  (PerfilAcesso)lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field1);
		return field1;
	}
    
    public RelatorioBIPasta getRelatorioBIPasta()
    {
    	lazyLoad();
    	RelatorioBIPasta field = super.getRelatorioBIPasta();
		RelatorioBIPasta field1 =  (RelatorioBIPasta)lfl.loadLazyField(field, idRelatorioBIPasta, RelatorioBIPasta.class);
		super.setRelatorioBIPasta(field1);
		return field1;
	}
}
