/*
 * Lazy subclass of LocalVinculoLocal with two Local relations, whose data is filled by a one-shot
 * ILazyLoader and whose changes are tracked in modificado. Apart from the two id-only long
 * setters, each value getter and setter calls lazyLoad first, so the deferred load has run before
 * any comparison or read. Related Local objects are resolved from stored keys by the
 * ILazyFieldLoader, which must be set before getLocal or getLocalVinculado is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;

public class LocalVinculoLocalLazy extends LocalVinculoLocal implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key given through setLocalVinculado(long). It is used only while the superclass slot is
     * empty and is zeroed when that relation is set to null.
     */
    private long idLocalVinculado;
    private long idLocal;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader loader) {
        lazyLoader = loader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader loader) {
        lfl = loader;
    }

    /**
     * Single-shot: the loader reference is dropped only after load returns, so a failed load is
     * retried on the next access.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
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

    public void setIdLocalVinculoLocal(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocalVinculoLocal(), val)) {
            super.setIdLocalVinculoLocal(val);
            modificado = true;
        }
    }

    public void setLocal(long val) {
        this.idLocal = val;
    }

    /**
     * Loads first so the comparison works against loaded state rather than an unfilled slot. A
     * null argument also drops the pending key, which makes getIdLocal return 0.
     */
    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                idLocal = 0L;
            }
            modificado = true;
        }
    }

    public void setLocalVinculado(long val) {
        this.idLocalVinculado = val;
    }

    public void setLocalVinculado(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalVinculado(), val, idLocalVinculado)) {
            super.setLocalVinculado(val);
            if (val == null) {
                idLocalVinculado = 0L;
            }
            modificado = true;
        }
    }

    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the attached entity's PK when present and the stored key otherwise; for example,
     * setLocal(12L) on an empty slot gives 12.
     */
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idLocal;
        }
    }

    public long getIdLocalVinculado() {
        lazyLoad();
        Local entity = super.getLocalVinculado();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idLocalVinculado;
        }
    }

    /**
     * The resolved Local is written back through the superclass setter, which caches it without
     * marking the object modified.
     */
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    public Local getLocalVinculado() {
        lazyLoad();
        Local field = super.getLocalVinculado();
        field = (Local) lfl.loadLazyField(field, idLocalVinculado, Local.class);
        super.setLocalVinculado(field);
        return field;
    }

    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }
}
