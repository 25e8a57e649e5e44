/*
 * Extends TipoIrrigacao so that the entity's data arrives through an ILazyLoader on first access,
 * and records whether any setter really changed a value. lazyLoad invokes the loader once and
 * forgets it. Every setter then compares against the loaded value with TypeComparator.iguais and
 * writes only on a difference, raising modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

public class TipoIrrigacaoLazy extends TipoIrrigacao
    implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Null once loading has happened or when none was assigned; setLazyLoader can arm it again.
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
     * Nulls the reference only after load completes, so an exception from load leaves the object
     * unloaded and still retryable.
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

    public void setIdTipoIrrigacao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getIdTipoIrrigacao(), val)) {
            super.setIdTipoIrrigacao(val);
            modificado = true;
        }
    }

    /**
     * Like every setter in this class, it loads before comparing. If it did not, a later load
     * could still run over the value written here.
     */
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

    public void setCodigo(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            modificado = true;
        }
    }

    public void setSglTipoIrrigacao(String val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getSglTipoIrrigacao(), val)) {
            super.setSglTipoIrrigacao(val);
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
     * Example: wsVersao 3 set to 4 differs, so 4 is stored and modificado becomes true. Setting 4
     * again changes nothing.
     */
    public void setWsVersao(long val) {
        lazyLoad();
        if(! TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Getters trigger the load so that callers never see pre-load values.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    public String getSglTipoIrrigacao() {
        lazyLoad();
        return super.getSglTipoIrrigacao();
    }

}
