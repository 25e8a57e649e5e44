/*
 * Wraps a VisitaImagem entity so it is filled on first use by an injected ILazyLoader and records
 * in modificado whether any setter really changed a value. The related Visita may be known only by
 * its id; getVisita resolves it through the injected ILazyFieldLoader and caches the result on the
 * entity. Getters and setters each call lazyLoad before touching the stored state.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaImagem;

import java.math.BigDecimal;

public class VisitaImagemLazy extends VisitaImagem implements ILazy
{   
    private static final long serialVersionUID = 1L;
    /**
     * Id of the related Visita, used while no Visita entity is attached.
     */
    private long idVisita;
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

    public void lazyLoad()
    {
        if(lazyLoader != null)
        {
            // The loader receives this object and fills it; nulling the reference right after
            // keeps repeated accesses from loading again.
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
    public void setIdVisitaImagem(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdVisitaImagem(), val))
        {
            super.setIdVisitaImagem(val);
            modificado = true;
        }
    }

    /**
     * Only records the id; the Visita entity is fetched later by getVisita.
     */
    public void setVisita(long idVisita)
    {
        this.idVisita = idVisita;
    }
    
    @Override
    public void setVisita(Visita val)
    {
        lazyLoad();
        // Comparing after lazyLoad means a call that repeats the loaded Visita does not count as a
        // change.
        if(!TypeComparator.iguais(super.getVisita(), val, idVisita))
        {
            super.setVisita(val);
            // Resetting the pending id makes getIdVisita return 0 after the Visita is cleared.
            if(val == null) idVisita = 0;
            modificado = true;
        }
    }

    @Override
    public void setDescricao(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val))
        {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
    public void setImagem(byte[] val)
    {
        lazyLoad();
        // Array contents go through the same comparison call as the other fields before modificado
        // is set.
        if(!TypeComparator.iguais(super.getImagem(), val))
        {
            super.setImagem(val);
            modificado = true;
        }
    }

    @Override
    public void setLatitude(BigDecimal val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getLatitude(), val))
        {
            super.setLatitude(val);
            modificado = true;
        }
    }

    @Override
    public void setLongitude(BigDecimal val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getLongitude(), val))
        {
            super.setLongitude(val);
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the attached Visita's key, or the pending id when no Visita is attached, e.g. 15
     * after setVisita(15L).
     */
    public long getIdVisita()
    {
        lazyLoad();
        Visita entity = super.getVisita();
        return entity == null ? idVisita : entity.getPK();
    }

    @Override
    public Visita getVisita()
    {
        lazyLoad();
        Visita field = super.getVisita();
        // Requires setLazyFieldLoader beforehand, since lfl is called without a null check.
        final Visita field1 = (Visita)lfl.loadLazyField(field, idVisita, Visita.class);
        // Caching through super leaves modificado unchanged when a read merely resolves the
        // Visita.
        super.setVisita(field1);
        return field1;
    }

    @Override
    public String getDescricao()
    {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public byte[] getImagem()
    {
        lazyLoad();
        return super.getImagem();
    }

    @Override
    public BigDecimal getLatitude()
    {
        lazyLoad();
        return super.getLatitude();
    }

    @Override
    public BigDecimal getLongitude()
    {
        lazyLoad();
        return super.getLongitude();
    }
}
