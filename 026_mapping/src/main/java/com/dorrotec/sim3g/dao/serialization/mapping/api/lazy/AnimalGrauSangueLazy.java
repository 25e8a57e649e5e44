/*
 * Wraps an AnimalGrauSangue so its fields are filled in on demand and changes are tracked. A
 * loader set through setLazyLoader runs once, on the first call to an overridden getter or setter,
 * and each setter marks the object as modified only when the new value differs from the stored
 * one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalGrauSangue;

public class AnimalGrauSangueLazy extends AnimalGrauSangue implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending loader: lazyLoad nulls it after a successful load, so a non-null value means the
     * fields have not been filled yet.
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
            // The field is cleared only after load returns, so if load throws, the next access
            // tries again.
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }
    
    public void setIdAnimalGrauSangue(long val) {
        // Loading first means the comparison below runs against the filled-in value, and an equal
        // value leaves modificado unchanged.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdAnimalGrauSangue(), val)) {
            super.setIdAnimalGrauSangue(val);
            this.modificado = true;
        }
    }
    
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }
    
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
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
    
    /**
     * Only the idnAtivo and descricao getters are overridden here, so only these two reads trigger
     * the load.
     */
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
    
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
}
