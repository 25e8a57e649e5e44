/*
 * Wraps a WAgrCidade with load-on-first-access. Accessors call lazyLoad, which runs the attached
 * ILazyLoader once. The Cidade reference is held either as a superclass object or as a bare id in
 * this class. getIdCidade prefers the object's PK, and getCidade resolves object-or-id through the
 * ILazyFieldLoader and caches the result. Value-changing setters raise modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrCidade;

import java.math.BigDecimal;

public class WAgrCidadeLazy extends WAgrCidade implements ILazy {

    private static final long 				serialVersionUID 		= 1L;
    /**
     * Key of the Cidade used while no object is loaded; zeroed when the Cidade is set to null.
     */
    private long idCidade;
    

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;		
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;		
    }

    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdWAgrCidade(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdWAgrCidade(), val)) {
            super.setIdWAgrCidade(val);
            modificado = true;
        }
    }


    

    /**
     * Only records the key: no load, no dirty flag, and a loaded object still takes precedence.
     */
    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }
    
    /**
     * Compares with the held id as well; a null argument clears both the object and the key before
     * marking the entity modified.
     */
    public void setCidade(Cidade val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCidade(), val, this.idCidade)) {
            super.setCidade(val);
            if(val == null) this.idCidade = 0;
            modificado = true;
        }
    }
    


    public void setTamanhoAreaTotal(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTamanhoAreaTotal(), val)) {
            super.setTamanhoAreaTotal(val);
            modificado = true;
        }
    }


    public void setNumeroProdutores(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNumeroProdutores(), val)) {
            super.setNumeroProdutores(val);
            modificado = true;
        }
    }


    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }


    

    /**
     * Example: setCidade(3L) with no object gives 3; once a Cidade is loaded, its getPK() is
     * returned.
     */
    public  long getIdCidade() {
    	lazyLoad();
    	Cidade entity = super.getCidade();
    	return entity == null ? this.idCidade : entity.getPK();
    }
    


    /**
     * lfl gets the current object and idCidade and returns the object to use, which is cached
     * without raising modificado. This requires setLazyFieldLoader to have been called.
     */
    public Cidade getCidade() {
        lazyLoad();
    	Cidade entity = super.getCidade(); 
        entity = (Cidade) lfl.loadLazyField(entity, this.idCidade , Cidade.class);
        super.setCidade(entity);
        return entity;
    }
    


    /**
     * Forces the pending load before returning the area.
     */
    public BigDecimal getTamanhoAreaTotal() {
    	lazyLoad();
    	return super.getTamanhoAreaTotal();
    }
    
    


}
