/*
 * Wraps a VwFinanceiroResumo with load-on-first-access. Most accessors call lazyLoad, which runs
 * the attached ILazyLoader once and then drops it. Parceiro and Local are each held as a
 * superclass object or a bare id in this class. The id getters prefer the object's PK, and the
 * entity getters resolve object-or-id through the ILazyFieldLoader and cache the result. Setters
 * that change a value set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

import java.math.BigDecimal;
import java.util.Date;

public class VwFinanceiroResumoLazy extends VwFinanceiroResumo implements ILazy {

    private static final long 				serialVersionUID 		= 1L;
    /**
     * Keys for Parceiro and Local, used while the matching object is not loaded and passed to lfl
     * to fetch it.
     */
    private long idParceiro;
    private long idLocal;
    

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

    /**
     * Loads before comparing, so the dirty flag reflects a real change against stored data.
     */
    public void setIdVwFinanceiroResumo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdVwFinanceiroResumo(), val)) {
            super.setIdVwFinanceiroResumo(val);
            modificado = true;
        }
    }


    public void setQuantidadedeRegistro(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadedeRegistro(), val)) {
            super.setQuantidadedeRegistro(val);
            modificado = true;
        }
    }


    public void setSglTipoFinanceiro(String val) {
        if (!TypeComparator.iguais(super.getSglTipoFinanceiro(), val)) {
            super.setSglTipoFinanceiro(val);
            modificado = true;
        }
    }


    public void setValor(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            modificado = true;
        }
    }


    

    /**
     * Records only the key, without loading or marking the entity modified.
     */
    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }
    
    /**
     * On a change the object replaces the old one; a null argument also zeroes idParceiro, so no
     * stale key remains for getIdParceiro or lfl.
     */
    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
            super.setParceiro(val);
            if(val == null) this.idParceiro = 0;
            modificado = true;
        }
    }
    

    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }
    
    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
            super.setLocal(val);
            if(val == null) this.idLocal = 0;
            modificado = true;
        }
    }
    


    public void setDataPosicao(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataPosicao(), val)) {
            super.setDataPosicao(val);
            modificado = true;
        }
    }

    public void setHoraPosicao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getHoraPosicao(), val)) {
            super.setHoraPosicao(val);
            modificado = true;
        }
    }

    /**
     * Example: setParceiro(7L) with no object loaded gives 7; after getParceiro loads an object,
     * its getPK() is returned instead.
     */
    public  long getIdParceiro() {
    	lazyLoad();
    	Parceiro entity = super.getParceiro();
    	return entity == null ? this.idParceiro : entity.getPK();
    }
    

    public  long getIdLocal() {
    	lazyLoad();
    	Local entity = super.getLocal();
    	return entity == null ? this.idLocal : entity.getPK();
    }
    


    /**
     * Resolves through lfl using the current object and idParceiro, then stores the result via the
     * superclass setter, which bypasses the dirty check. lfl must already be set.
     */
    public Parceiro getParceiro() {
        lazyLoad();
    	Parceiro entity = super.getParceiro(); 
        entity = (Parceiro) lfl.loadLazyField(entity, this.idParceiro , Parceiro.class);
        super.setParceiro(entity);
        return entity;
    }



    /**
     * Same resolve-and-cache path as getParceiro, keyed by idLocal.
     */
    public Local getLocal() {
        lazyLoad();
    	Local entity = super.getLocal(); 
        entity = (Local) lfl.loadLazyField(entity, this.idLocal , Local.class);
        super.setLocal(entity);
        return entity;
    }
    


    public long getQuantidadedeRegistro() {
    	lazyLoad();
    	return super.getQuantidadedeRegistro();
    }
    
    public String getSglTipoFinanceiro() {
    	return super.getSglTipoFinanceiro();
    }
    
    /**
     * As with the other simple getters, forces the pending load before delegating.
     */
    public BigDecimal getValor() {
    	lazyLoad();
    	return super.getValor();
    }
    
    public Date getDataPosicao() {
    	lazyLoad();
    	return super.getDataPosicao();
    }
    
    public String getHoraPosicao() {
    	lazyLoad();
    	return super.getHoraPosicao();
    }
    


}
