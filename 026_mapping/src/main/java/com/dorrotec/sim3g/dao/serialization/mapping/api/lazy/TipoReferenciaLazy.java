/*
 * Wraps a TipoReferencia entity so that its data is loaded on demand and its edits are tracked. A
 * loader installed through setLazyLoader runs at most once, on the first lazyLoad call, and most
 * overridden getters and setters make that call before they touch a field. Setters write through
 * to the superclass only when TypeComparator.iguais finds that the new value differs from the
 * stored one, and then they raise the modificado flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;

public class TipoReferenciaLazy extends TipoReferencia implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * The loader still waiting to run. Null means there is nothing left to load, either because no
     * loader was set or because it has already run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * The dirty flag. It starts false, so an object that has only been loaded reports no change.
     */
    private boolean modificado = false;

    public TipoReferenciaLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // The field is cleared only after load returns, so later calls do nothing. If load throws,
        // the field stays set and the next access tries again.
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
    public void setIdTipoReferencia(final long val) {
        // Loading before the comparison makes the check run against loaded data. Because the
        // loader is cleared by then, no later load can run over the value written here.
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoReferencia(), val)) {
            super.setIdTipoReferencia(val);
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
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setOrdem(final long val) {
        this.lazyLoad();
        // Example: with ordem already 3, setOrdem(3) leaves modificado as it was, while
        // setOrdem(4) stores 4 and sets the flag to true.
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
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
    public String getDescricao() {
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getCodigo() {
        return super.getCodigo();
    }

    @Override
    public long getOrdem() {
        this.lazyLoad();
        return super.getOrdem();
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

}
