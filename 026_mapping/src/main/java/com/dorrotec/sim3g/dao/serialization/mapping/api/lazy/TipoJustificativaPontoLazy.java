/*
 * Wraps TipoJustificativaPonto so that its state is loaded on first use and edits are tracked.
 * Each overridden accessor calls lazyLoad, which runs the ILazyLoader from setLazyLoader once and
 * forgets it. Setters store a value and raise modificado only when TypeComparator.iguais reports
 * that it differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;

public class TipoJustificativaPontoLazy extends TipoJustificativaPonto
    implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag, read by modificado() and reset only through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clears the loader after a successful load so later calls skip it; an exception from load
     * leaves it set for a retry.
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

    public void setIdTipoJustificativaPonto(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoJustificativaPonto(), val)) {
            super.setIdTipoJustificativaPonto(val);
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

    /**
     * Example: idnExportadoErp 0 set to 1 stores 1 and raises the flag. A repeated 1 leaves the
     * flag unchanged.
     */
    public void setIdnExportadoErp(byte val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
            modificado = true;
        }
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    /**
     * Loads before reading, like the other getters, so the byte comes from the loaded state.
     */
    public byte getIdnExportadoErp() {
        lazyLoad();
        return super.getIdnExportadoErp();
    }

}
