/*
 * Gives a TipoAtividade on-demand loading and change tracking. The loader from setLazyLoader runs
 * once, on the first setter call or the first call to one of the three overridden getters, and is
 * then discarded. Setters compare through TypeComparator and set modificado only when the stored
 * value actually changes, and callers clear it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoAtividade;

public class TipoAtividadeLazy extends TipoAtividade implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Non-null only until a call to load returns normally.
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
     * The loader is cleared after load, so a load that throws is retried by the next call.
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
     * All seven setters load before comparing. Writing a value equal to the loaded one, for
     * example the same descricao, leaves modificado false if it was false.
     */
    public void setIdTipoAtividade(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoAtividade(),val)){
            super.setIdTipoAtividade(val);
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
    
    public void setIdnAtivo(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(),val)){
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    
    /**
     * setIdnExportadoERP loads and tracks changes, but this class does not override the matching
     * getter, so reading that flag does not trigger the load here.
     */
    public void setIdnExportadoERP(byte val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoERP(),val)){
            super.setIdnExportadoERP(val);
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
    
    public void setSglTipoAtividade(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoAtividade(),val)){
            super.setSglTipoAtividade(val);
            modificado = true;
        }
    }
    

    /**
     * Only getDescricao, getIdnAtivo and getSglTipoAtividade call lazyLoad before reading in this
     * class.
     */
    @Override
    public String getDescricao(){
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public byte getIdnAtivo(){
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getSglTipoAtividade(){
        this.lazyLoad();
        return super.getSglTipoAtividade();
    }
}
