/*
 * A lazy, change-tracking form of TipoServico. Every overridden getter and setter, including the
 * getter for the service list, calls lazyLoad first. Whichever of them is touched first runs the
 * installed ILazyLoader once, and the loader is then dropped. Setters compare the stored value
 * with the new one through TypeComparator.iguais, and only on a difference do they write the value
 * and mark modificado. Callers install the loader before the object is used and read or reset
 * modificado to learn whether anything changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.util.List;

public class TipoServicoLazy extends TipoServico implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * The pending loader. lazyLoad nulls it after use, so the object is loaded at most once for
     * each loader set here.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Starts false, so an object that has only been loaded and read reports no change.
     */
    private boolean modificado = false;

    public TipoServicoLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // With no loader installed this does nothing, and the fields keep whatever values they
        // were given directly.
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(final boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdTipoServico(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoServico(), val)) {
            super.setIdTipoServico(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoServico(final String val) {
        this.lazyLoad();
        // Example: if the loaded sigla is "AB", setSglTipoServico("AB") leaves modificado as it
        // was, while "CD" replaces the value and sets the flag.
        if (!TypeComparator.iguais(super.getSglTipoServico(), val)) {
            super.setSglTipoServico(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getDescricao() {
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getCodigo() {
        this.lazyLoad();
        return super.getCodigo();
    }

    @Override
    public String getSglTipoServico() {
        this.lazyLoad();
        return super.getSglTipoServico();
    }

    @Override
    public List getServicoList() {
        // This override adds only the load step. The list itself comes straight from the
        // superclass getter.
        this.lazyLoad();
        return super.getServicoList();
    }

}
