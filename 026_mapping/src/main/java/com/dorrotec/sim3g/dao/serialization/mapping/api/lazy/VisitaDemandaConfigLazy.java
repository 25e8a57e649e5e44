/*
 * Wraps a VisitaDemandaConfig entity with deferred loading and change tracking. An injected
 * ILazyLoader fills the object the first time most getters or setters run. Overridden setters then
 * compare old and new values and raise the modificado flag only on a real change. The related
 * DemandaConfig and VisitaConfig can be held as bare ids until their getters resolve them through
 * the injected ILazyFieldLoader, so both loaders must be set before those getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;

import java.math.BigDecimal;

public class VisitaDemandaConfigLazy extends VisitaDemandaConfig implements ILazy
{   
    private static final long serialVersionUID = 1L;
    /**
     * Id of the related DemandaConfig, kept while no entity is attached; getIdDemandaConfig falls
     * back to it and getDemandaConfig hands it to the field loader.
     */
    private long idDemandaConfig;
    private long idVisitaConfig;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag raised by the overridden setters when a value changes; only setModificado lowers
     * it again.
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

    /**
     * Runs the loader at most once: clearing the reference afterwards makes later calls skip it,
     * and an object given no loader is never loaded.
     */
    public void lazyLoad()
    {
        if(lazyLoader != null)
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
    public void setIdVisitaDemandaConfig(long val)
    {
        // Loading first makes the comparison run against the stored value, so setting the value
        // already loaded leaves modificado false.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdVisitaDemandaConfig(), val))
        {
            super.setIdVisitaDemandaConfig(val);
            modificado = true;
        }
    }

    /**
     * Records only the pending id; it neither replaces an attached entity nor marks the object
     * modified.
     */
    public void setDemandaConfig(long idDemandaConfig)
    {
        this.idDemandaConfig = idDemandaConfig;
    }
    
    @Override
    public void setDemandaConfig(DemandaConfig val)
    {
        lazyLoad();
        // The pending id is passed along with both entities so the comparison can take it into
        // account.
        if(!TypeComparator.iguais(super.getDemandaConfig(), val, idDemandaConfig))
        {
            super.setDemandaConfig(val);
            // Once this branch runs with null, getIdDemandaConfig reports 0 instead of an id
            // recorded earlier through the long overload.
            if(val == null) idDemandaConfig = 0;
            modificado = true;
        }
    }

    public void setVisitaConfig(long idVisitaConfig)
    {
        this.idVisitaConfig = idVisitaConfig;
    }
    
    @Override
    public void setVisitaConfig(VisitaConfig val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getVisitaConfig(), val, idVisitaConfig))
        {
            super.setVisitaConfig(val);
            if(val == null) idVisitaConfig = 0;
            modificado = true;
        }
    }

    @Override
    public void setIdnObrigatorio(byte val)
    {
        if(!TypeComparator.iguais(super.getIdnObrigatorio(), val))
        {
            super.setIdnObrigatorio(val);
            modificado = true;
        }
    }

    @Override
    public void setDias(BigDecimal val)
    {
        if(!TypeComparator.iguais(super.getDias(), val))
        {
            super.setDias(val);
            modificado = true;
        }
    }

    @Override
    public void setOrdem(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(), val))
        {
            super.setOrdem(val);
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
     * Prefers the attached entity's key; with none attached it returns the pending id, e.g. 42
     * after setDemandaConfig(42L).
     */
    public long getIdDemandaConfig()
    {
        lazyLoad();
        DemandaConfig entity = super.getDemandaConfig();
        return entity == null ? idDemandaConfig : entity.getPK();
    }

    public long getIdVisitaConfig()
    {
        lazyLoad();
        VisitaConfig entity = super.getVisitaConfig();
        return entity == null ? idVisitaConfig : entity.getPK();
    }

    @Override
    public DemandaConfig getDemandaConfig()
    {
        lazyLoad();
        DemandaConfig field = super.getDemandaConfig();
        // lfl is dereferenced without a check, so setLazyFieldLoader must have been called first.
        final DemandaConfig field1 = (DemandaConfig)lfl.loadLazyField(field, idDemandaConfig, DemandaConfig.class);
        // Storing through super caches the resolved entity without going through this class's
        // setter, so modificado stays as it was.
        super.setDemandaConfig(field1);
        return field1;
    }
    
    @Override
    public VisitaConfig getVisitaConfig()
    {
        lazyLoad();
        VisitaConfig field = super.getVisitaConfig();
        // Same resolution as for DemandaConfig: idVisitaConfig is used to fetch the entity when
        // needed, and the result is cached through super.
        final VisitaConfig field1 = (VisitaConfig)lfl.loadLazyField(field, idVisitaConfig, VisitaConfig.class);
        super.setVisitaConfig(field1);
        return field1;
    }

    @Override
    public byte getIdnObrigatorio()
    {
        return super.getIdnObrigatorio();
    }

    @Override
    public BigDecimal getDias()
    {
        return super.getDias();
    }

    @Override
    public long getOrdem()
    {
        lazyLoad();
        return super.getOrdem();
    }
}
