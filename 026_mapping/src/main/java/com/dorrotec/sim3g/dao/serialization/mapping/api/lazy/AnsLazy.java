/*
 * Lazily fills an Ans: the loader given to setLazyLoader runs once, on the first call to an
 * overridden scalar getter or setter. Each setter sets modificado only when TypeComparator.iguais
 * reports a different value. The two list getters pass the superclass lists through unchanged.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;

import java.util.List;

public class AnsLazy extends Ans implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Null once the load has run; passing a loader to setLazyLoader again makes the next access
     * load again.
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

    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // Cleared after load so later getters and setters skip reloading; if load throws, it
            // stays set and the next access retries.
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * Reports whether any setter has changed a value since creation or since the last
     * setModificado(false).
     */
    public boolean modificado() {
        return this.modificado;
    }
    
    public void setIdAns(long val) {
        // Loading before comparing makes the check see loaded data rather than the defaults
        // present before the load.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdAns(), val)) {
            super.setIdAns(val);
            this.modificado = true;
        }
    }
    
    public void setUrl(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUrl(), val)) {
            super.setUrl(val);
            this.modificado = true;
        }
    }
    
    public void setDescricao(String val) {
        lazyLoad();
        // Setting the same value again, for example the same description twice, leaves modificado
        // as it was.
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    
    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }
    }
    
    public void setCor(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCor(), val)) {
            super.setCor(val);
            this.modificado = true;
        }
    }
    
    public void setIcone(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIcone(), val)) {
            super.setIcone(val);
            this.modificado = true;
        }
    }
    
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    
    public String getUrl() {
        lazyLoad();
        return super.getUrl();
    }
    
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
    
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }
    
    public String getCor() {
        lazyLoad();
        return super.getCor();
    }
    
    public byte[] getIcone() {
        lazyLoad();
        return super.getIcone();
    }
    
    public List getParceiroList() {
        // Unlike the scalar getters, the list getters do not call lazyLoad, so they return
        // whatever the superclass currently holds.
        List field = super.getParceiroList();
        return field;
    }
    
    public List getFaixaAnsList() {
        List field = super.getFaixaAnsList();
        return field;
    }
}
