/*
 * Wraps a TipoNotaFiscal whose fields, and whose lists of notas fiscais and products, are filled
 * from a loader on first use. lazyLoad runs the loader set by setLazyLoader once and discards it.
 * Setters go through TypeComparator and set the modified flag only for real changes. The list
 * getters trigger the load before handing back whatever lists the loaded entity holds.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

import java.util.List;

public class TipoNotaFiscalLazy extends TipoNotaFiscal implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * True once any setter has changed a value. It is cleared only through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader once. The reference is nulled only after load returns, so a failed load is
     * retried on the next access.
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

    @Override
	public void setIdTipoNotaFiscal(long val) {
        lazyLoad();
        // A change is flagged only when TypeComparator reports the values differ. Setting the same
        // id twice marks the object at most once.
        if (!TypeComparator.iguais (super.getIdTipoNotaFiscal(), val)) {
            super.setIdTipoNotaFiscal(val);
            modificado = true;
        }
    }

    @Override
	public void setIdnAtivo(byte val) {
        if (!TypeComparator.iguais (super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    @Override
	public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
	public void setSglTipoNotaFiscal(String val) {
        lazyLoad();
        if (!TypeComparator.iguais (super.getSglTipoNotaFiscal(), val)) {
            super.setSglTipoNotaFiscal(val);
            modificado = true;
        }
    }

    @Override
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

    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    @Override
	public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
	public String getSglTipoNotaFiscal() {
        lazyLoad();
        return super.getSglTipoNotaFiscal();
    }

    @Override
	public List getNotaFiscalList() {
        // Loading first ensures the list returned is the one the loader placed in the entity. The
        // list is returned as a raw List.
        lazyLoad();
        return super.getNotaFiscalList();
    }

    @Override
	public List getNotaFiscalProdutoList() {
        // Same as the nota fiscal list: loads, then returns the superclass list as a raw List.
        lazyLoad();
        return super.getNotaFiscalProdutoList();
    }
}
