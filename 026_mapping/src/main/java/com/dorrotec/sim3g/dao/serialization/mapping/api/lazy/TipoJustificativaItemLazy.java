/*
 * Adds on-demand loading and change tracking to TipoJustificativaItem. The first overridden getter
 * or setter call runs the ILazyLoader supplied through setLazyLoader and then discards it. Setters
 * write through only when TypeComparator.iguais finds a difference, and record it in modificado
 * until setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

public class TipoJustificativaItemLazy extends TipoJustificativaItem
    implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised only when a setter stores a different value; never cleared here except through
     * setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs at most once per assigned loader. The field is nulled after load returns, so a failing
     * load is retried on the next access.
     */
    public void lazyLoad() {
        if(lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loading happens before the comparison, so an id equal to the loaded one does not mark the
     * object modified.
     */
    public void setIdTipoJustificativaItem(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoJustificativaItem(), val)) {
            super.setIdTipoJustificativaItem(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Loads first, then returns the superclass's flag byte.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

}
