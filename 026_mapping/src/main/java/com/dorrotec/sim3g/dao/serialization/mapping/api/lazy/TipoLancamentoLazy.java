/*
 * Adds lazy loading and dirty tracking to TipoLancamento. The first overridden accessor call runs
 * the ILazyLoader supplied through setLazyLoader and then releases it. Setters compare through
 * TypeComparator.iguais and write only on a difference, then set modificado, which callers check
 * through modificado() and reset through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoLancamento;

public class TipoLancamentoLazy extends TipoLancamento
    implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Null after the load has run or when no loader was set; lazyLoad then returns immediately.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The assignment to null comes after load, so the loader is dropped only once loading has
     * completed without throwing.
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

    public void setIdTipoLancamento(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoLancamento(), val)) {
            super.setIdTipoLancamento(val);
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

    /**
     * Example: sglTipoAprovacao "A" set to "B" is stored and marks the object modified. Setting
     * "B" again does nothing. The load runs first so that "A" is the loaded value.
     */
    public void setSglTipoAprovacao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getSglTipoAprovacao(), val)) {
            super.setSglTipoAprovacao(val);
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

    public String getSglTipoAprovacao() {
        lazyLoad();
        return super.getSglTipoAprovacao();
    }

    /**
     * Loads before returning, so the active flag reflects the loaded data.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

}
