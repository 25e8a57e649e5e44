/*
 * Wraps a DataComemorativa so its data is filled in on first use and its changes are tracked. A
 * loader given through setLazyLoader runs once, from the first overridden accessor that calls
 * lazyLoad, and an ILazyFieldLoader resolves the single related TipoDataComemorativa from the held
 * object or an id stored here. Setters compare the old and new values and, only when they differ,
 * store the value and set the modified flag, which setModificado can reset. Day, month, year and
 * the two byte flags are read through overrides that load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;

public class DataComemorativaLazy extends DataComemorativa implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending whole-object loader; lazyLoad nulls it after a successful run so later accessors
     * skip loading.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key of the related type, kept for when no object is held; set by the long overload and reset
     * to 0 when the object setter gets null.
     */
    private long idTipoDataComemorativa;

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per setLazyLoader call; an exception from load leaves it set,
     * so the next accessor retries.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdDataComemorativa(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDataComemorativa(), val)) {
            super.setIdDataComemorativa(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Stores the key only, without loading or marking a change, so the object is resolved later by
     * getTipoDataComemorativa.
     */
    public void setTipoDataComemorativa(long idTipoDataComemorativa) {
        this.idTipoDataComemorativa = idTipoDataComemorativa;
    }
    
    /**
     * The stored id goes into the comparison along with the held object and the new value, so
     * clearing a relation known only by its key still registers.
     */
    @Override
    public void setTipoDataComemorativa(TipoDataComemorativa val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTipoDataComemorativa(), val, this.idTipoDataComemorativa)) {
            super.setTipoDataComemorativa(val);
            // Zeroing the id stops getIdTipoDataComemorativa from falling back to the old key once
            // the relation is removed.
            if (val == null) {
                this.idTipoDataComemorativa = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setMes(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getMes(), val)) {
            super.setMes(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setDia(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDia(), val)) {
            super.setDia(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * The year is a boxed Long, so it can hold null, while day and month are primitive longs.
     */
    @Override
    public void setAno(Long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getAno(), val)) {
            super.setAno(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setIdnRepeteTodoAno(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRepeteTodoAno(), val)) {
            super.setIdnRepeteTodoAno(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setIdnFeriado(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnFeriado(), val)) {
            super.setIdnFeriado(val);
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
     * With no object held it returns the stored id, for example 7 after
     * setTipoDataComemorativa(7L); with an object held it returns that object's key.
     */
    public long getIdTipoDataComemorativa() {
        this.lazyLoad();
        TipoDataComemorativa entity = super.getTipoDataComemorativa();
        return entity == null ? this.idTipoDataComemorativa : entity.getPK();
    }
    
    /**
     * The field loader's result is written back through super, so a resolved object is kept
     * without running the comparison or flagging a change.
     */
    @Override
    public TipoDataComemorativa getTipoDataComemorativa() {
        this.lazyLoad();
        TipoDataComemorativa field = super.getTipoDataComemorativa();
        field = (TipoDataComemorativa)this.lfl.loadLazyField(field, this.idTipoDataComemorativa, TipoDataComemorativa.class);
        super.setTipoDataComemorativa(field);
        return field;
    }
    
    @Override
    public String getDescricao() {
        return super.getDescricao();
    }
    
    /**
     * Loading before the read means callers see the loader's month rather than the value held
     * before loading.
     */
    @Override
    public long getMes() {
        this.lazyLoad();
        return super.getMes();
    }
    
    @Override
    public long getDia() {
        this.lazyLoad();
        return super.getDia();
    }
    
    @Override
    public Long getAno() {
        this.lazyLoad();
        return super.getAno();
    }
    
    @Override
    public byte getIdnRepeteTodoAno() {
        this.lazyLoad();
        return super.getIdnRepeteTodoAno();
    }
    
    @Override
    public byte getIdnFeriado() {
        this.lazyLoad();
        return super.getIdnFeriado();
    }

}
