/*
 * Wraps a PlanejamentoAgrupamento with the same on-demand scheme. The first overridden setter or
 * getter runs the whole-object loader once, and the PlanejamentoEntModelo reference is resolved by
 * the field loader from a stored id. Setters compare values with TypeComparator.iguais and raise
 * modificado only on a real change. The id, descricao and codigoERP are read through inherited
 * getters without triggering a load, while idnOutros and both item lists load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

import java.util.List;

public class PlanejamentoAgrupamentoLazy extends PlanejamentoAgrupamento implements ILazy 
{
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;  //lazy loader de todos os campos.
    private ILazyFieldLoader lfl; //lazy field loader campo a campo.

    private long idPlanejamentoEntModelo;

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
     * A successful load drops the loader so later calls are no-ops; if load throws, the loader
     * stays in place and the next call retries.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null) 
        {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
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
    public void setIdPlanejamentoAgrupamento(long val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getIdPlanejamentoAgrupamento(), val)))
        {
            super.setIdPlanejamentoAgrupamento(val);

            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getDescricao(), val)))
        {
            super.setDescricao(val);

            this.modificado = true;
        }
    }

    /**
     * Id-only overload that does no load and sets no dirty flag. A held entity still takes
     * priority in getIdPlanejamentoEntModelo.
     */
    public void setPlanejamentoEntModelo(long idPlanejamentoEntModelo) 
    {
        this.idPlanejamentoEntModelo = idPlanejamentoEntModelo;
    }

    @Override
    public void setPlanejamentoEntModelo(PlanejamentoEntModelo val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getPlanejamentoEntModelo(), val, this.idPlanejamentoEntModelo)))
        {
            super.setPlanejamentoEntModelo(val);
            // Null clears the id as well, so the field getter is then asked to load id 0.
            if (val == null)
                this.idPlanejamentoEntModelo = 0; //lazy

            this.modificado = true;
        }
    }

    @Override
    public void setIdnOutros(byte val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getIdnOutros(), val)))
        {
            super.setIdnOutros(val);

            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCodigoERP(), val)))
        {
            super.setCodigoERP(val);

            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getWsVersao(), val)))
        {
            super.setWsVersao(val);

            this.modificado = true;
        }
    }
    
    public long getIdPlanejamentoEntModelo()
    {
        this.lazyLoad();

        PlanejamentoEntModelo entity = super.getPlanejamentoEntModelo();

        // Goes to the superclass slot rather than getPlanejamentoEntModelo, so no field load
        // happens. It returns the entity's PK if one is held, else the stored id.
        return (entity == null ? idPlanejamentoEntModelo : entity.getPK());
    }

    @Override
    public PlanejamentoEntModelo getPlanejamentoEntModelo() 
    {
        this.lazyLoad();
 
        PlanejamentoEntModelo field = super.getPlanejamentoEntModelo();
        // lfl must already be set here. The result goes back through super, so resolving the
        // reference does not mark the object modified.
        field = (PlanejamentoEntModelo) lfl.loadLazyField(field, idPlanejamentoEntModelo, PlanejamentoEntModelo.class);
        super.setPlanejamentoEntModelo(field);

        return field;
    }

    @Override
    public byte getIdnOutros()
    {
        this.lazyLoad();

        return super.getIdnOutros();
    }

    @Override
    public List getPlanejamentoAgrupItemList() 
    {
        this.lazyLoad();

        // Loading first means the returned list reflects whatever the full load stored in the
        // superclass.
        return super.getPlanejamentoAgrupItemList();
    }

    @Override
    public List getPlanejamentoItemList() 
    {
        this.lazyLoad();

        return super.getPlanejamentoItemList();
    }
}
