/*
 * Turns TipoSituacaoAprovacao into a lazily loaded, change-tracked object. Every overridden setter
 * and getter, including the getter for the aprovação list, calls lazyLoad first. That call runs
 * the ILazyLoader given to setLazyLoader once and then drops it. Setters write to the superclass
 * and set modificado only when TypeComparator.iguais finds the new value differs from the stored
 * one. The caller reads the flag with modificado and clears it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

import java.util.List;

public class TipoSituacaoAprovacaoLazy extends TipoSituacaoAprovacao implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * The loader still to run. It is set to null right after its load call returns, so it runs
     * once unless it is set again.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. It starts false and setters can only raise it.
     */
    private boolean modificado = false;

    public TipoSituacaoAprovacaoLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        if (this.lazyLoader != null) {
            // If load throws, the next line is skipped and the loader stays in place, so a later
            // access tries the load again.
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
    public void setIdTipoSituacaoAprovacao(final long val) {
        this.lazyLoad();
        // Example: with id 4 stored, setIdTipoSituacaoAprovacao(4) leaves the object unmarked,
        // while 9 stores the new id and raises modificado.
        if (!TypeComparator.iguais(super.getIdTipoSituacaoAprovacao(), val)) {
            super.setIdTipoSituacaoAprovacao(val);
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
    public void setSglTipoSituacaoAprovacao(final String val) {
        this.lazyLoad();
        // A sigla equal to the loaded one is ignored. Only a different string is written and marks
        // the object.
        if (!TypeComparator.iguais(super.getSglTipoSituacaoAprovacao(), val)) {
            super.setSglTipoSituacaoAprovacao(val);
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
    public String getSglTipoSituacaoAprovacao() {
        this.lazyLoad();
        return super.getSglTipoSituacaoAprovacao();
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public List getPedidoAprovacaoList() {
        // The only addition here is the load. The list is returned exactly as the superclass
        // getter gives it.
        this.lazyLoad();
        return super.getPedidoAprovacaoList();
    }

}
