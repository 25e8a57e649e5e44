/*
 * Lazy subclass of RelatorioBIPastaGpUsu that defers loading until first use and tracks real
 * changes in modificado. It holds bare ids for its GrupoUsuario and RelatorioBIPasta references
 * until a getter resolves them through the ILazyFieldLoader. lazyLoad must run before any read or
 * comparison, so each getter and value setter calls it first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;

public class RelatorioBIPastaGpUsuLazy extends RelatorioBIPastaGpUsu implements ILazy
{
	private static final long serialVersionUID = 1L;
	private long idGrupoUsuario;
	private long idRelatorioBIPasta;
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;
	/**
	 * Stays false until a value setter changes something, and stays true after that until
	 * setModificado resets it.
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
		// A non-null loader means state is still pending; nulling it after load keeps it from
		// running twice.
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

	public void setIdRelatorioBIPastaGpUsu(long val)
	{
		lazyLoad();
		if (TypeComparator.iguais(super.getIdRelatorioBIPastaGpUsu(), val) == false)
		{
			super.setIdRelatorioBIPastaGpUsu(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the id without loading or flagging a change. getIdGrupoUsuario returns it only while
	 * no GrupoUsuario entity is attached.
	 */
	public void setGrupoUsuario(long idGrupoUsuario)
	{
		this.idGrupoUsuario = idGrupoUsuario;
	}
	public void setGrupoUsuario(GrupoUsuario val)
	{
		lazyLoad();
		// Clearing the entity also clears its id to 0, so the id getter cannot report a reference
		// that was removed.
		if (TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario) == false)
		{
			super.setGrupoUsuario(val);
			if ( val == null)
				idGrupoUsuario = 0 ;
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
    
	
    public long getIdGrupoUsuario()
    {
    	lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
	    return entity == null ? idGrupoUsuario : entity.getPK();
    }
    
    /**
     * An attached RelatorioBIPasta's PK takes precedence over the stored id; with neither set, the
     * id is 0.
     */
    public long getIdRelatorioBIPasta()
    {
    	lazyLoad();
		RelatorioBIPasta entity = super.getRelatorioBIPasta();
	    return entity == null ? idRelatorioBIPasta : entity.getPK();
    }


    public GrupoUsuario getGrupoUsuario()
    {
    	lazyLoad();
    	GrupoUsuario field = super.getGrupoUsuario();
		// lfl must already be set. The resolved entity is cached through super, so resolving is
		// not counted as a modification.
		GrupoUsuario field1 =  (GrupoUsuario)lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field1);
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
