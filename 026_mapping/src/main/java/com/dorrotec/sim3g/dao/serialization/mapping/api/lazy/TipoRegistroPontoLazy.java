/*
 * Extends TipoRegistroPonto with on-demand loading and change tracking. lazyLoad passes the object
 * to the ILazyLoader set through setLazyLoader and then drops it, so loading happens once for each
 * loader installed. Most setters load first and write only when TypeComparator.iguais reports a
 * difference, which marks the object as modificado. The getters for the byte fields also load
 * before they return.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;

public class TipoRegistroPontoLazy extends TipoRegistroPonto implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Null once the loader has run. Calling setLazyLoader again arms it for one more run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public TipoRegistroPontoLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Only the first call with a loader present runs it. Every later call returns at once until a
     * new loader is set.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Setters only ever set the flag to true, so this is where the caller can clear it or force
     * it.
     */
    public void setModificado(final boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdTipoRegistroPonto(final long val) {
        this.lazyLoad();
        // The flag rises only on an actual change. With id 7 stored, setIdTipoRegistroPonto(7)
        // does nothing, while 8 writes the value and marks the object modified.
        if (!TypeComparator.iguais(super.getIdTipoRegistroPonto(), val)) {
            super.setIdTipoRegistroPonto(val);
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
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(final byte val) {
        // Loading first means no pending load can run after this write, because lazyLoad has
        // already cleared the loader before the new value is stored.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnExportadoErp(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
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
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnPadrao() {
        this.lazyLoad();
        return super.getIdnPadrao();
    }

    @Override
    public byte getIdnExportadoErp() {
        this.lazyLoad();
        return super.getIdnExportadoErp();
    }

}
