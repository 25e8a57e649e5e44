/*
 * Wraps a RevEntity so that its data is filled by a one-shot ILazyLoader on first access and its
 * Usuario relation is held as an id until getUsuario resolves it through the ILazyFieldLoader.
 * Setters mark the object modified only when TypeComparator reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RevEntity;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * Classe de dados para a entidade {@link RevEntity}
 */
public class RevEntityLazy extends RevEntity implements ILazy
{
    private static final long serialVersionUID = 1L;

    /**
     * Pending user id. It is read by getIdUsuario only while no Usuario is held, and it is reset
     * to 0 when the user is set to null.
     */
    private long idUsuario;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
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
     * Runs the loader once and then clears it. A load that throws leaves it set for a retry.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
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

    @Override
	public void setIdRevEntity (long val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getIdRevEntity(),val))
		{
			super.setIdRevEntity (val);
			this.modificado = true;
		}
	}
	
    @Override
	public void setData (Date val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getData(),val))
		{
			super.setData (val);
			this.modificado = true;
		}
	}
	
    @Override
	public void setHora (String val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getHora(),val))
		{
			super.setHora (val);
			this.modificado = true;
		}
	}
	
    @Override
	public void setAmbiente (String val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getAmbiente(),val))
		{
			super.setAmbiente (val);
			this.modificado = true;
		}
	}
	
    @Override
	public void setUsuario (Usuario val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(),val,idUsuario))
		{
			super.setUsuario (val);
			// Clearing the user also zeroes the pending id, so getIdUsuario returns 0.
			if (val == null) idUsuario = 0;
			this.modificado = true;
		}
	}

    /**
     * Records the id without loading the user or raising the dirty flag.
     */
    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    /**
     * Prefers the held user's getPK(); otherwise it returns the stored id without calling the
     * field loader.
     */
    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        if (entity == null) return idUsuario;
        return entity.getPK();
    }

    @Override
    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        // Requires setLazyFieldLoader to have been called, since lfl is used without a null check.
        field = (Usuario)lfl.loadLazyField(field,idUsuario,Usuario.class);
        // Caches the result through the superclass setter, so modificado stays unchanged.
        super.setUsuario(field);
        return field;
    }

    @Override
    public Date getData()
    {
        lazyLoad();
        return super.getData();
    }

    @Override
    public String getHora()
    {
        lazyLoad();
        return super.getHora();
    }

    @Override
    public String getAmbiente()
    {
        lazyLoad();
        return super.getAmbiente();
    }

}
