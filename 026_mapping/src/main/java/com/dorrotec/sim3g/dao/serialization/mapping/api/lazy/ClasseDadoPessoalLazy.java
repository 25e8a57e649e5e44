/*
 * Extends ClasseDadoPessoal with deferred loading and change tracking, and has no associations.
 * lazyLoad runs the injected loader once and then discards it. Each overridden setter loads first
 * and compares the new value with the current one through TypeComparator.iguais. Only on a
 * difference does it write the value and raise modificado. Both getters load before returning.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;

public class ClasseDadoPessoalLazy extends ClasseDadoPessoal implements ILazy
{
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Setters only ever raise this flag. setModificado is the one way to clear or force it.
     */
    private boolean modificado = false;

    public void setLazyLoader (ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled after load returns, so a successful load is never repeated and a failed
     * one is retried on the next access.
     */
    public void lazyLoad () {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdClasseDadoPessoal(long val)
    {
        this.lazyLoad();
        // Comparing after the load keeps a write of the stored value from marking the entity
        // modified.
        if (!TypeComparator.iguais(super.getIdClasseDadoPessoal(),val))
        {
            super.setIdClasseDadoPessoal(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(),val))
        {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglClasseDadoPessoal(String val) 
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglClasseDadoPessoal(),val)) 
        {
            super.setSglClasseDadoPessoal(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP( String val ) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao( long val ) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }


    @Override
    public String getDescricao()
    {
    	// Loads first so that the caller never sees the unloaded default.
    	this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getSglClasseDadoPessoal()
    {
    	this.lazyLoad();
        return super.getSglClasseDadoPessoal();
    }
}
