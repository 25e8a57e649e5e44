/*
 * Adds deferred loading and dirty tracking to TipoSafra. A loader installed with setLazyLoader is
 * run and then discarded by lazyLoad. setIdTipoSafra, setCodigoERP and setWsVersao call lazyLoad
 * before they compare. Each overridden setter stores the new value and sets modificado only when
 * TypeComparator.iguais says it differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;

public class TipoSafraLazy extends TipoSafra implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Cleared after its single run, so a non-null value means this object has not been loaded yet.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public TipoSafraLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        if (this.lazyLoader != null) {
            // The order matters: the loader is dropped only after load returns, so an exception
            // from load leaves it in place for a retry.
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * The setters only raise the flag, so this is the one place where it can be lowered again.
     */
    public void setModificado(final boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdTipoSafra(final long val) {
        this.lazyLoad();
        // Example: with id 2 stored, setIdTipoSafra(2) changes nothing, while setIdTipoSafra(5)
        // stores 5 and raises modificado.
        if (!TypeComparator.iguais(super.getIdTipoSafra(), val)) {
            super.setIdTipoSafra(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

}
