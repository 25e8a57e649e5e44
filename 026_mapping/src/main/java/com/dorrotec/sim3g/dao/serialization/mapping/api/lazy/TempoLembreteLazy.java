package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;

/**
 * Lazy TempoLembrete with the same load-once and dirty-flag rules as the other lazy entities. Here
 * every overridden getter and setter, including those for idnPadrao and idnAtivo, loads first.
 */
public class TempoLembreteLazy extends TempoLembrete implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }

    @SuppressWarnings("unused")
    public void lazyLoad() {
        // Cleared only after load returns, so a load that throws is retried on the next access.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    @SuppressWarnings("unused")
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /*Campos e relacionamentos */

    /**
     * Sets the idTempoLembrete
     *
     * @param val the value will be set
     */
    @Override
    public void setIdTempoLembrete(long val) {
        lazyLoad();
        // An equal value leaves modificado untouched; only a real change marks the entity dirty.
        if(!TypeComparator.iguais(super.getIdTempoLembrete(), val)){
            super.setIdTempoLembrete(val);

            modificado = true;
        }
    }

    /**
     * Sets the descricao
     *
     * @param val the value will be set
     */
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);

            modificado = true;
        }
    }

    /**
     * Sets the tempo
     *
     * @param val the value will be set
     */
    @Override
    public void setTempo(long val) {
        // Loading before the write means a later access cannot replace this value with the loaded
        // one.
        lazyLoad();
        if(!TypeComparator.iguais(super.getTempo(), val)){
            super.setTempo(val);

            modificado = true;
        }
    }

    /**
     * Sets the idnPadrao
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnPadrao(byte val) {
        // Unlike in TemaLazy, idnPadrao is loaded before comparing, so the check runs against the
        // stored value.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnPadrao(), val)){
            super.setIdnPadrao(val);

            modificado = true;
        }
    }

    /**
     * Sets the idnAtivo
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);

            modificado = true;
        }
    }

    /**
     * Sets the wsVersao
     *
     * @param val the value will be set
     */
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);

            modificado = true;
        }
    }

    /**
     * Gets the descricao
     */
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Gets the tempo
     */
    @Override
    public long getTempo() {
        lazyLoad();
        return super.getTempo();
    }

    /**
     * Gets the idnPadrao
     */
    @Override
    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

    /**
     * Gets the idnAtivo
     */
    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    } 
}
