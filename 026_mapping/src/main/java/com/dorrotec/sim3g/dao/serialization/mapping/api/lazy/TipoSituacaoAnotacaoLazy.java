/*
 * Adds on-demand loading and change tracking to TipoSituacaoAnotacao. Every overridden setter and
 * getter begins with lazyLoad, so the first of them to be called runs the ILazyLoader installed
 * through setLazyLoader, and the loader is then discarded. Setters then compare the stored value
 * with the new one through TypeComparator.iguais, and only when they differ do they write the
 * value and set modificado. The flag stays true until setModificado resets it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;

public class TipoSituacaoAnotacaoLazy extends TipoSituacaoAnotacao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Non-null only while a load is still owed. lazyLoad clears it after a successful run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by any setter that really changes a field; a load on its own never raises it.
     */
    private boolean modificado = false;

    public TipoSituacaoAnotacaoLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // The null check makes repeated calls cheap: after the first successful load, each call
        // here returns at once.
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Setters only set the flag to true, so this is the sole way to lower it again.
     */
    public void setModificado(final boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdTipoSituacaoAnotacao(final long val) {
        this.lazyLoad();
        // Loading first means the comparison sees loaded data, and the cleared loader cannot run
        // afterwards over the value stored here.
        if (!TypeComparator.iguais(super.getIdTipoSituacaoAnotacao(), val)) {
            super.setIdTipoSituacaoAnotacao(val);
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
    public void setIdnAtivo(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setOrdem(final long val) {
        this.lazyLoad();
        // Example: with ordem 5 stored, setOrdem(5) leaves modificado alone, while setOrdem(6)
        // stores 6 and sets the flag.
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnNovo(final byte val) {
        this.lazyLoad();
        // The byte flags follow the same rule: the same byte value leaves the object unmarked, and
        // a different one marks it.
        if (!TypeComparator.iguais(super.getIdnNovo(), val)) {
            super.setIdnNovo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnFinalizado(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnFinalizado(), val)) {
            super.setIdnFinalizado(val);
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
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public long getOrdem() {
        // Reads after loading, so the first call on an unloaded object runs the loader before
        // ordem is returned.
        this.lazyLoad();
        return super.getOrdem();
    }

    @Override
    public byte getIdnNovo() {
        this.lazyLoad();
        return super.getIdnNovo();
    }

    @Override
    public byte getIdnFinalizado() {
        this.lazyLoad();
        return super.getIdnFinalizado();
    }

}
