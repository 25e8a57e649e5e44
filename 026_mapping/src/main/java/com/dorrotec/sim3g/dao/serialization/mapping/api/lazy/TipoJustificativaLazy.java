/*
 * Extends TipoJustificativa with lazy loading and change tracking. Accessors call lazyLoad, which
 * runs the ILazyLoader given through setLazyLoader a single time and then drops it. Setters use
 * TypeComparator.iguais to skip writes that would not change anything; a real change is stored and
 * sets modificado, which stays true until setModificado(false).
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

import java.util.List;

public class TipoJustificativaLazy extends TipoJustificativa
    implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * A null value means loading is finished or was never requested.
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
     * The order matters: the loader is cleared only after load succeeds. If load throws, the
     * object stays unloaded and the next accessor retries.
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

    public void setIdTipoJustificativa(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoJustificativa(), val)) {
            super.setIdTipoJustificativa(val);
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

    public void setDescricao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Example: idnPadrao 0 set to 1 differs, so 1 is stored and modificado becomes true. Setting 1
     * again is a no-op. Loading first ensures that the 0 being compared is the loaded value.
     */
    public void setIdnPadrao(byte val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setSglNivelCriticidade(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getSglNivelCriticidade(), val)) {
            super.setSglNivelCriticidade(val);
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

    /**
     * Versions are compared the same way, so reassigning the current wsVersao does not mark the
     * entity changed.
     */
    public void setWsVersao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

    public String getSglNivelCriticidade() {
        lazyLoad();
        return super.getSglNivelCriticidade();
    }

    /**
     * Forces the load before returning the related list kept by the superclass.
     */
    public List getAtendimentoJustificativaList() {
        lazyLoad();
        return super.getAtendimentoJustificativaList();
    }

}
