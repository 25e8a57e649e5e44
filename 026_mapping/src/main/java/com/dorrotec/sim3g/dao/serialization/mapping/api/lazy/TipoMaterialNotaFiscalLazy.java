/*
 * Wraps a TipoMaterialNotaFiscal so that its fields come from a loader on first access and changes
 * are tracked. lazyLoad runs the loader set by setLazyLoader once and then forgets it. Every
 * setter and getter shown calls lazyLoad before doing its own work. A setter flags the object as
 * modified only when TypeComparator finds the new value different from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;

public class TipoMaterialNotaFiscalLazy extends TipoMaterialNotaFiscal implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Set by any setter whose value really changes. Only setModificado can clear it, typically
     * after the state has been saved.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns. A failing load leaves it in place for the
     * next access.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdTipoMaterialNotaFiscal(long val) {
        lazyLoad();
        // The comparison runs after loading, so a value equal to the stored one leaves the flag
        // untouched. Setting the description to its current text, for example, does not count as a
        // change.
        if (!TypeComparator.iguais (super.getIdTipoMaterialNotaFiscal(), val)) {
            super.setIdTipoMaterialNotaFiscal(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setSglTipoMaterialNF(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getSglTipoMaterialNF(), val)) {
            super.setSglTipoMaterialNF(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
	public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Loads first so callers never see the field before the loader has filled it.
     */
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getSglTipoMaterialNF() {
        lazyLoad();
        return super.getSglTipoMaterialNF();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
}
