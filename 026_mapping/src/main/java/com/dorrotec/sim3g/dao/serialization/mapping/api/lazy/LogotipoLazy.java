/*
 * Lazy subclass of Logotipo whose scalar fields, including the image bytes, are filled on first
 * access by a one-shot ILazyLoader. Each overridden data getter and setter calls lazyLoad first.
 * The setters then compare the old and new values with TypeComparator.iguais and raise modificado
 * only when they differ, so writes that change nothing leave it false. No related entities are
 * resolved here, so the ILazyFieldLoader it accepts is stored but never read in this class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Logotipo;

public class LogotipoLazy extends Logotipo implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Stays true once any setter records a change; only setModificado resets it.
     */
    private boolean modificado = false;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader loader) {
        lazyLoader = loader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader loader) {
        lfl = loader;
    }

    /**
     * Nulls the loader after a successful load, so repeated accessor calls cost nothing; an
     * exception from load leaves the loader set, and the next call retries.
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

    public void setIdLogotipo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLogotipo(), val)) {
            super.setIdLogotipo(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setModulo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getModulo(), val)) {
            super.setModulo(val);
            modificado = true;
        }
    }

    public void setSglTipoCliente(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoCliente(), val)) {
            super.setSglTipoCliente(val);
            modificado = true;
        }
    }

    /**
     * Loading first means the comparison runs against the stored image rather than a field that
     * has not been filled yet.
     */
    public void setImagem(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            modificado = true;
        }
    }

    public void setLink(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLink(), val)) {
            super.setLink(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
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
     * Every getter loads before reading, so the first read of any field pulls in the whole object.
     */
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public String getModulo() {
        lazyLoad();
        return super.getModulo();
    }

    public String getSglTipoCliente() {
        lazyLoad();
        return super.getSglTipoCliente();
    }

    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    public String getLink() {
        lazyLoad();
        return super.getLink();
    }
}
