/*
 * Wraps a DataCorte so its data is filled in on first use and its changes are tracked. A loader
 * set through setLazyLoader runs once, from the first overridden accessor that calls lazyLoad.
 * Segmento and Regiao are resolved on demand by an ILazyFieldLoader from the held object or a key
 * stored here. Every overridden setter loads, compares old and new values with TypeComparator, and
 * only on a difference stores the value and sets the modified flag. The four string getters also
 * load before reading, so they never return values held before loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DataCorte;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;

public class DataCorteLazy extends DataCorte implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending whole-object loader; non-null means the entity has not been loaded yet.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Keys for the two relations, used when no object is held; each is reset to 0 when its object
     * setter receives null.
     */
    private long idRegiao;
    private long idSegmento;

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled only after load returns, so a failing load is retried by the next
     * accessor.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    /**
     * Direct control of the change flag, which otherwise only moves from false to true inside the
     * setters.
     */
    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdDataCorte(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDataCorte(), val)) {
            super.setIdDataCorte(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setDataPedido(String val) {
        // The date arrives as a String and goes through the same load, compare and flag path as
        // the other fields.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataPedido(), val)) {
            super.setDataPedido(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Records the segment key alone; nothing is loaded, compared or flagged until a getter or the
     * object setter runs.
     */
    public void setSegmento(long idSegmento) {
        this.idSegmento = idSegmento;
    }
    
    @Override
    public void setSegmento(Segmento val) {
        this.lazyLoad();
        // The stored segment id is part of the comparison, so the key as well as the held object
        // counts when deciding whether anything changed.
        if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
            super.setSegmento(val);
            // Zeroing the id keeps getIdSegmento from returning the previous key once the segment
            // is cleared.
            if (val == null) {
                this.idSegmento = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setSglDataCorte(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglDataCorte(), val)) {
            super.setSglDataCorte(val);
            this.modificado = true;
        }
        
    }
    
    public void setRegiao(long idRegiao) {
        this.idRegiao = idRegiao;
    }
    
    @Override
    public void setRegiao(Regiao val) {
        this.lazyLoad();
        // Same check as for Segmento, weighing the held Regiao and idRegiao against the new value.
        if (!TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)) {
            super.setRegiao(val);
            if (val == null) {
                this.idRegiao = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setHoraCorte(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getHoraCorte(), val)) {
            super.setHoraCorte(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setDataEntrega(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataEntrega(), val)) {
            super.setDataEntrega(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Prefers the held object's key and falls back to the stored id, so it works both before and
     * after getSegmento has resolved the object.
     */
    public long getIdSegmento() {
        this.lazyLoad();
        Segmento entity = super.getSegmento();
        return entity == null ? this.idSegmento : entity.getPK();
    }
    
    public long getIdRegiao() {
        this.lazyLoad();
        Regiao entity = super.getRegiao();
        return entity == null ? this.idRegiao : entity.getPK();
    }
    
    /**
     * The resolved segment is stored through super, so resolving it neither compares values nor
     * marks the entity modified.
     */
    @Override
    public Segmento getSegmento() {
        this.lazyLoad();
        Segmento field = super.getSegmento();
        field = (Segmento)this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
        super.setSegmento(field);
        return field;
    }
    
    /**
     * Same resolve-and-store path as getSegmento, keyed by idRegiao.
     */
    @Override
    public Regiao getRegiao() {
        this.lazyLoad();
        Regiao field = super.getRegiao();
        field = (Regiao)this.lfl.loadLazyField(field, this.idRegiao, Regiao.class);
        super.setRegiao(field);
        return field;
    }
    
    /**
     * Each string getter loads first so it reflects the loaded data instead of the superclass
     * defaults.
     */
    @Override
    public String getDataPedido() {
        this.lazyLoad();
        return super.getDataPedido();
    }
    
    @Override
    public String getSglDataCorte() {
        this.lazyLoad();
        return super.getSglDataCorte();
    }
    
    @Override
    public String getHoraCorte() {
        this.lazyLoad();
        return super.getHoraCorte();
    }
    
    @Override
    public String getDataEntrega() {
        this.lazyLoad();
        return super.getDataEntrega();
    }

}
