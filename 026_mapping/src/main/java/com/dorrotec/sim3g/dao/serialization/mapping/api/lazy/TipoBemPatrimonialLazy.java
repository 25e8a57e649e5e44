/*
 * Adds on-demand loading and change tracking to a TipoBemPatrimonial, plus a parent link that can
 * be held either as an object or as a bare id. The row loader set through setLazyLoader runs once,
 * on the first setter or overridden getter call. The parent, tipoBemSuperior, is resolved
 * separately: getTipoBemSuperior asks the field loader for it using the stored idTipoBemSuperior
 * and caches the result in the superclass. getIdTipoBemSuperior reports the parent's key from
 * whichever of the two forms is present. Setters mark modificado only when TypeComparator reports
 * a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;

public class TipoBemPatrimonialLazy extends TipoBemPatrimonial implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Parent id kept apart from the superclass parent object. It is used by the field loader and
     * returned by getIdTipoBemSuperior while no parent object is held.
     */
    private long idTipoBemSuperior;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Set to true only by a setter that changes a value. It is cleared only through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clears the loader only after load returns, so a failed load is attempted again on the next
     * call.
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

    
    public void setIdTipoBemPatrimonial(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoBemPatrimonial(),val)){
            super.setIdTipoBemPatrimonial(val);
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
    
    public void setCodigo(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(),val)){
            super.setCodigo(val);
            modificado = true;
        }
    }
    
    
    // Entidades Associativas
    
    // --> tipoBemSuperior: TipoBemPatrimonial

    public void setTipoBemSuperior(long idTipoBemSuperior){
         // Stores only the id. It does not load, does not compare and does not touch modificado,
         // so it can be used while the parent object is still unresolved.
         this.idTipoBemSuperior = idTipoBemSuperior;
    }

    public void setTipoBemSuperior(TipoBemPatrimonial val){
        this.lazyLoad();

        // The three-argument comparison also receives the stored parent id alongside the current
        // and new parent objects.
        if (!TypeComparator.iguais(super.getTipoBemSuperior(),val,idTipoBemSuperior)){
            super.setTipoBemSuperior(val);
            // Clearing the parent also zeroes the id. Otherwise getIdTipoBemSuperior would keep
            // returning the old id: for example, with id 7 stored and no parent object, a null
            // assignment that counts as a change leaves the getter returning 0 rather than 7.
            if (val == null) idTipoBemSuperior = 0;
            modificado = true;
        }
    }
    
    public void setNivel(long val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getNivel(),val)){
            super.setNivel(val);
            modificado = true;
        }
    }
    
    public void setSglTipoBemPatrimonial(String val){
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoBemPatrimonial(),val)){
            super.setSglTipoBemPatrimonial(val);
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
    

    // Entidades Associativas

    // --> tipoBemSuperior: TipoBemPatrimonial

    public long getIdTipoBemSuperior(){
        // Returns the held parent's getPK() when one is set. Otherwise it returns the stored id,
        // for example 42 after setTipoBemSuperior(42L) with no parent object.
        this.lazyLoad();

        TipoBemPatrimonial te = super.getTipoBemSuperior();
        return (te == null) ? idTipoBemSuperior : te.getPK();
    }

    /**
     * The field loader must be set before this is called, because this.lfl is dereferenced without
     * a null check.
     */
    public TipoBemPatrimonial getTipoBemSuperior(){
        this.lazyLoad();
        TipoBemPatrimonial f = super.getTipoBemSuperior();

        // Hands the loader the current parent, which may be null, together with the stored id, and
        // takes whatever object it returns.
        f = (TipoBemPatrimonial) this.lfl.loadLazyField(f, idTipoBemSuperior, TipoBemPatrimonial.class);
        
        // Writes through super rather than this class's setter, so resolving the parent never sets
        // modificado and the next call passes the cached object back to the loader.
        super.setTipoBemSuperior(f);
        return f;
    }
    
    // ---> tipoBemSuperior

    @Override
    public byte getIdnAtivo(){
        // The overridden getters below all run the pending load before reading the superclass
        // field.
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getDescricao(){
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getCodigo(){
        this.lazyLoad();
        return super.getCodigo();
    }

    @Override
    public long getNivel(){
        this.lazyLoad();
        return super.getNivel();
    }

    @Override
    public String getSglTipoBemPatrimonial(){
        this.lazyLoad();
        return super.getSglTipoBemPatrimonial();
    }
}
