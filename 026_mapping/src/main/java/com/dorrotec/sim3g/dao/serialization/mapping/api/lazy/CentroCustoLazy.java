/*
 * Wraps a CentroCusto so its fields are filled by an ILazyLoader on first use, and each real
 * change sets a modified flag. The caller injects both loaders. lazyLoad runs the ILazyLoader
 * once, and most getters and setters call it before touching state. Setters compare values with
 * TypeComparator and write only when the value differs. The superior cost centre is held either as
 * an object or as a bare id, and getCentroCustoSuperior turns the id into an object through the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;

import java.util.List;

public class CentroCustoLazy
    extends CentroCusto
    implements ILazy
{

    public CentroCustoLazy()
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
        // Setting the loader to null after its one run makes later calls no-ops, so every accessor
        // can call this freely.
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

    public void setIdCentroCusto(long val)
    {
        // Loading first makes the comparison see the loaded id, and setting an equal value leaves
        // modificado unchanged.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdCentroCusto(), val))
        {
            super.setIdCentroCusto(val);
            modificado = true;
        }
    }

    /**
     * Unlike setCodigo, this setter and setIdnAtivo do not call lazyLoad, so they compare against
     * the state as it stands.
     */
    public void setDescricao(String val)
    {
        if(!TypeComparator.iguais(super.getDescricao(), val))
        {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setCodigo(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigo(), val))
        {
            super.setCodigo(val);
            modificado = true;
        }
    }

    /**
     * Stores only the raw id, with no load, no comparison and no modified flag;
     * getCentroCustoSuperior resolves it later.
     */
    public void setCentroCustoSuperior(long idCentroCustoSuperior)
    {
        this.idCentroCustoSuperior = idCentroCustoSuperior;
    }

    public void setCentroCustoSuperior(CentroCusto val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCentroCustoSuperior(), val, idCentroCustoSuperior))
        {
            super.setCentroCustoSuperior(val);
            // Clearing the object also zeroes the id, so getIdCentroCustoSuperior then returns 0
            // instead of the old key.
            if(val == null)
                idCentroCustoSuperior = 0L;
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val)
    {
        if(!TypeComparator.iguais(super.getIdnAtivo(), val))
        {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setNivel(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getNivel(), val))
        {
            super.setNivel(val);
            modificado = true;
        }
    }

    public void setCodigoerp(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoerp(), val))
        {
            super.setCodigoerp(val);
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

    public long getIdCentroCustoSuperior()
    {
        lazyLoad();
        CentroCusto entity = super.getCentroCustoSuperior();
        // An attached object's key beats the stored id: after setCentroCustoSuperior(42L) this
        // returns 42, but once an object with key 7 is attached it returns 7.
        return entity != null ? entity.getPK() : idCentroCustoSuperior;
    }

    public CentroCusto getCentroCustoSuperior()
    {
        lazyLoad();
        CentroCusto field = super.getCentroCustoSuperior();
        CentroCusto field1 = (CentroCusto)lfl.loadLazyField(field, idCentroCustoSuperior, com.dorrotec.sim3g.entity.api.model.CentroCusto.class);
        // Writes the resolved object back through super rather than through this class's setter,
        // so reading never sets modificado.
        super.setCentroCustoSuperior(field1);
        return field1;
    }

    public String getDescricao()
    {
        return super.getDescricao();
    }

    public String getCodigo()
    {
        lazyLoad();
        return super.getCodigo();
    }

    public byte getIdnAtivo()
    {
        return super.getIdnAtivo();
    }

    public long getNivel()
    {
        lazyLoad();
        return super.getNivel();
    }

    public String getCodigoerp()
    {
        lazyLoad();
        return super.getCodigoerp();
    }

    public List getPedidoList()
    {
        return super.getPedidoList();
    }

    public List getNotaFiscalList()
    {
        return super.getNotaFiscalList();
    }

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado;
    private long idCentroCustoSuperior;

}
