/*
 * Wraps a ChamadoCroDependencia so its fields are filled by an ILazyLoader on first access, and
 * each effective change sets modificado. It links two ChamadoCronograma records, the schedule
 * entry and the one it depends on, and holds each as an inherited object plus a private id. Long
 * setters record only ids. Object setters compare through TypeComparator, replace the object and
 * flag the change. The getId methods report a key, and the object getters resolve ids through the
 * ILazyFieldLoader after lazyLoad has run.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCroDependencia;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;

public class ChamadoCroDependenciaLazy
    extends ChamadoCroDependencia
    implements ILazy
{

    public ChamadoCroDependenciaLazy()
    {
    }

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
        // Runs the loader once and then drops it, so accessor calls after the first do no loading.
        if(lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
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

    public void setIdChamadoCroDependencia(long val)
    {
        // Loading first ensures that an unchanged id does not set modificado.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdChamadoCroDependencia(), val))
        {
            super.setIdChamadoCroDependencia(val);
            modificado = true;
        }
    }

    /**
     * Id-only setter: no load, no comparison and no modified flag.
     */
    public void setChamadoCronograma(long idChamadoCronograma)
    {
        this.idChamadoCronograma = idChamadoCronograma;
    }

    public void setChamadoCronograma(ChamadoCronograma val)
    {
        lazyLoad();
        // Both links have the same type but separate ids, so each comparison uses its own stored
        // id.
        if(!TypeComparator.iguais(super.getChamadoCronograma(), val, idChamadoCronograma))
        {
            super.setChamadoCronograma(val);
            // Zeroing the id on null keeps getIdChamadoCronograma from returning a stale key.
            if(val == null)
                idChamadoCronograma = 0L;
            modificado = true;
        }
    }

    public void setChamadoCronograDepende(long idChamadoCronograDepende)
    {
        this.idChamadoCronograDepende = idChamadoCronograDepende;
    }

    public void setChamadoCronograDepende(ChamadoCronograma val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getChamadoCronograDepende(), val, idChamadoCronograDepende))
        {
            super.setChamadoCronograDepende(val);
            if(val == null)
                idChamadoCronograDepende = 0L;
            modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdChamadoCronograma()
    {
        lazyLoad();
        ChamadoCronograma entity = super.getChamadoCronograma();
        // With idChamadoCronograma 5 and no object this returns 5; once an object with key 9 is
        // attached it returns 9.
        return entity != null ? entity.getPK() : idChamadoCronograma;
    }

    public long getIdChamadoCronograDepende()
    {
        lazyLoad();
        ChamadoCronograma entity = super.getChamadoCronograDepende();
        return entity != null ? entity.getPK() : idChamadoCronograDepende;
    }

    public ChamadoCronograma getChamadoCronograma()
    {
        lazyLoad();
        ChamadoCronograma field = super.getChamadoCronograma();
        // Both getters resolve through the same field loader and class but with different ids.
        // Each stores its result back through super, so reading never sets modificado.
        ChamadoCronograma field1 = (ChamadoCronograma)lfl.loadLazyField(field, idChamadoCronograma, com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma.class);
        super.setChamadoCronograma(field1);
        return field1;
    }

    public ChamadoCronograma getChamadoCronograDepende()
    {
        lazyLoad();
        ChamadoCronograma field = super.getChamadoCronograDepende();
        ChamadoCronograma field1 = (ChamadoCronograma)lfl.loadLazyField(field, idChamadoCronograDepende, com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma.class);
        super.setChamadoCronograDepende(field1);
        return field1;
    }

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado;
    private long idChamadoCronograma;
    private long idChamadoCronograDepende;

}
