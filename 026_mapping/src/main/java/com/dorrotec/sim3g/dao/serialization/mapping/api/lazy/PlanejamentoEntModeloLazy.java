/*
 * Wraps a PlanejamentoEntModelo whose values are filled in by a whole-object ILazyLoader that runs
 * once, on the first overridden setter or getter call. It has no foreign-id references, so every
 * setter only loads, compares the old and new value with TypeComparator.iguais and raises
 * modificado on a change. The string, flag and list getters load before delegating, whereas the
 * id, codigoERP and wsVersao are read through inherited getters that do not trigger the load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

import java.util.List;

public class PlanejamentoEntModeloLazy extends PlanejamentoEntModelo implements ILazy 
{
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;  //lazy loader de todos os campos.
    private ILazyFieldLoader lfl; //lazy field loader campo a campo.
    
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
     * The loader is dropped only after load returns. A load that throws is therefore retried on
     * the next call, and a successful one makes later calls no-ops.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null) 
        {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Only way to clear the dirty flag; nothing else in this class sets it back to false.
     */
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
    public void setIdPlanejamentoEntModelo(long val) 
    {
        // Loading before comparing keeps the comparison against loaded data and removes the
        // pending loader before the new id is stored.
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getIdPlanejamentoEntModelo(), val)))
        {
            super.setIdPlanejamentoEntModelo(val);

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

    @Override
    public void setCaminhoEntidade(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCaminhoEntidade(), val)))
        {
            super.setCaminhoEntidade(val);

            this.modificado = true;
        }
    }

    @Override
    public void setCampoEntidade(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCampoEntidade(), val)))
        {
            super.setCampoEntidade(val);

            this.modificado = true;
        }
    }

    @Override
    public void setNomeModeloFato(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getNomeModeloFato(), val)))
        {
            super.setNomeModeloFato(val);

            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) 
    {
        this.lazyLoad();

        // For example, with idnAtivo 1, setting 1 again leaves modificado as it was, while setting
        // 0 stores 0 and marks the object modified.
        if (!(TypeComparator.iguais(super.getIdnAtivo(), val)))
        {
            super.setIdnAtivo(val);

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

    @Override
    public String getDescricao()
    {
        // Every read goes through lazyLoad, so the first getter call may run the full loader;
        // after that it is only a null check.
        this.lazyLoad();

        return super.getDescricao();
    }

    @Override
    public String getCaminhoEntidade()
    {
        this.lazyLoad();

        return super.getCaminhoEntidade();
    }

    @Override
    public String getCampoEntidade()
    {
        this.lazyLoad();

        return super.getCampoEntidade();
    }

    @Override
    public String getNomeModeloFato()
    {
        this.lazyLoad();

        return super.getNomeModeloFato();
    }

    @Override
    public byte getIdnAtivo()
    {
        this.lazyLoad();

        return super.getIdnAtivo();
    }

    @Override
    public List getPlanejamentoModeloList() 
    {
        // The list is returned from the superclass right after the load, so callers see whatever
        // the full load stored there.
        this.lazyLoad();

        return super.getPlanejamentoModeloList();
    }
}
