/*
 * Wraps a TipoArea so that its fields are filled in on first use. The loader passed to
 * setLazyLoader runs once, when any setter or one of the overridden getters is first called, and
 * is dropped after it returns. Each setter compares the incoming value with the current one
 * through TypeComparator and raises the modificado flag only on a real change. Callers read that
 * flag through modificado() and can reset it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

public class TipoAreaLazy extends TipoArea implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Pending loader. While it is non-null, no call to load has yet returned normally.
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
     * Runs the loader at most once. The field is cleared only after load returns, so if load
     * throws, the loader stays set and the next call tries again.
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

    
    /**
     * Each setter loads first, so the comparison and the write act on the state after the load.
     * Calling a setter twice with the same value leaves modificado as it was on the second call.
     */
    public void setIdTipoArea(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoArea(),val)){
            super.setIdTipoArea(val);
            modificado = true;
        }
    }
    
    public void setIdnAtivo(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(),val)){
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    
    public void setDescricao(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(),val)){
            super.setDescricao(val);
            modificado = true;
        }
    }
    
    public void setSglTipoArea(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoArea(),val)){
            super.setSglTipoArea(val);
            modificado = true;
        }
    }
    
    public void setCodigoERP(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)){
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    
    public void setWsVersao(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)){
            super.setWsVersao(val);
            modificado = true;
        }
    }
    

    /**
     * Only the getters below call lazyLoad in this class. Reading getIdTipoArea, getCodigoERP or
     * getWsVersao does not trigger the load here.
     */
    @Override
    public byte getIdnAtivo(){
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getDescricao(){
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getSglTipoArea(){
        this.lazyLoad();
        return super.getSglTipoArea();
    }
}
