/*
 * Wraps the OcorrenciaCultura entity so its state is filled in on first access and every real
 * change is recorded. An ILazyLoader runs once through lazyLoad at the start of each accessor
 * except the id-only setters. An ILazyFieldLoader turns the stored Cultura and
 * OcorrenciaDegenerativa ids into entities on demand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;

/**
 * OcorrenciaCulturaLazy
 */
public class OcorrenciaCulturaLazy extends OcorrenciaCultura implements ILazy
{
    private static final long serialVersionUID=1L;
    private long idCultura;
    private long idOcorrenciaDegenerativa;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: the setters raise it only when a value really changes; callers reset it through
     * setModificado.
     */
    private boolean modificado=false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }
    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }
    /**
     * The loader is cleared only after load returns, so it runs at most once and later calls do
     * nothing.
     */
    public void lazyLoad()
    {
        if (lazyLoader!=null)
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
        return modificado;
    }
    public void setIdOcorrenciaCultura(long val) 
    {
        // Loading first makes the comparison see the loaded value and leaves no pending load that
        // could run after this assignment.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOcorrenciaCultura(),val))
        {
            super.setIdOcorrenciaCultura(val);
            modificado = true;
        }
    }
    /**
     * Only records the key for getCultura to resolve later; it neither loads nor marks the entity
     * modified.
     */
    public void setCultura(long idCultura)
    {
        this.idCultura = idCultura;
    }
    public void setCultura(Cultura val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCultura(),val,this.idCultura))
        {
            super.setCultura(val);
            // Clearing the key stops getIdCultura from reporting a stale value: with key 42
            // stored, setCultura(null) makes it return 0.
            if (val==null){this.idCultura=0L;}
            modificado = true;
        }
    }
    public void setOcorrenciaDegenerativa(long idOcorrenciaDegenerativa)
    {
        this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
    }
    public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOcorrenciaDegenerativa(),val,this.idOcorrenciaDegenerativa))
        {
            super.setOcorrenciaDegenerativa(val);
            if (val==null){this.idOcorrenciaDegenerativa=0L;}
            modificado = true;
        }
    }
    public void setCodigoERP(String val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    public void setWsVersao(long val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }
    public long getIdCultura()
    {
        lazyLoad();
        Cultura entity = super.getCultura();
        // A loaded entity wins over the stored key: with no entity and idCultura 42 the result is
        // 42.
        return (entity==null?idCultura:entity.getPK());
    }
    public long getIdOcorrenciaDegenerativa()
    {
        lazyLoad();
        OcorrenciaDegenerativa entity = super.getOcorrenciaDegenerativa();
        return (entity==null?idOcorrenciaDegenerativa:entity.getPK());
    }
    public Cultura getCultura()
    {
        lazyLoad();
        Cultura field = super.getCultura();
        field = (Cultura)lfl.loadLazyField(field,idCultura,Cultura.class);
        // Storing through super skips the override, so resolving the reference never sets the
        // modificado flag.
        super.setCultura(field);
        return field;
    }
    public OcorrenciaDegenerativa getOcorrenciaDegenerativa()
    {
        lazyLoad();
        OcorrenciaDegenerativa field = super.getOcorrenciaDegenerativa();
        field = (OcorrenciaDegenerativa)lfl.loadLazyField(field,idOcorrenciaDegenerativa,OcorrenciaDegenerativa.class);
        super.setOcorrenciaDegenerativa(field);
        return field;
    }
}
