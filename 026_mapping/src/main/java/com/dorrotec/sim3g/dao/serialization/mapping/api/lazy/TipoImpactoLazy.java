/*
 * Gives TipoImpacto lazy loading and change tracking. The loader passed to setLazyLoader runs on
 * the first call to any overridden accessor and is then discarded. Each setter compares the
 * incoming value with the current one through TypeComparator.iguais. Only when they differ does it
 * store the value and mark the object modified, and modificado() keeps reporting that until
 * setModificado resets it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;

import java.util.List;

public class TipoImpactoLazy extends TipoImpacto
    implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Set from outside; lazyLoad treats null as already loaded.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Stays true after the first real change until setModificado(false) is called.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Drops the loader after a load that returns normally, so repeated accessor calls cost only a
     * null check.
     */
    public void lazyLoad() {
        if(lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Only member that can clear the flag; it can also force the flag to true when no value has
     * changed.
     */
    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdTipoImpacto(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoImpacto(), val)) {
            super.setIdTipoImpacto(val);
            modificado = true;
        }
    }

    /**
     * A changed description, such as "Alto" to "Baixo", is written and raises the flag. Setting
     * "Alto" again leaves both untouched.
     */
    public void setDescricao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setCor(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getCor(), val)) {
            super.setCor(val);
            modificado = true;
        }
    }

    public void setSglTipoImpacto(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getSglTipoImpacto(), val)) {
            super.setSglTipoImpacto(val);
            modificado = true;
        }
    }

    public void setOrdem(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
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

    public String getCor() {
        lazyLoad();
        return super.getCor();
    }

    public String getSglTipoImpacto() {
        lazyLoad();
        return super.getSglTipoImpacto();
    }

    /**
     * Primitive getters also force the load, so ordem returns the loaded number rather than what
     * the superclass held before loading.
     */
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    /**
     * Loads before returning the related list from the superclass.
     */
    public List getTipoChamadoImpactoList() {
        lazyLoad();
        return super.getTipoChamadoImpactoList();
    }

}
