/*
 * Makes the ClassificacaoFinTitulo entity load its state on first use and track its edits. Each
 * setter calls lazyLoad, compares the new value with the inherited one and sets modificado only
 * when they differ. The overridden getters call lazyLoad before returning the inherited value,
 * including the financial title list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;

public class ClassificacaoFinTituloLazy extends ClassificacaoFinTitulo implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so a successful load happens once and a
     * failed one is retried on the next access.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * lazyLoad must come before the comparison; otherwise the new key would be compared with an
     * unfilled field instead of the stored one.
     */
    @Override
    public void setIdClassificacaoFinTitulo(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdClassificacaoFinTitulo(), val)) {
            super.setIdClassificacaoFinTitulo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglClassificacao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglClassificacao(), val)) {
            super.setSglClassificacao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public java.lang.String getSglClassificacao() {
        lazyLoad();
        return super.getSglClassificacao();
    }

    @Override
    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * The pending loader runs before the inherited list is handed out, so the list is read only
     * after loading.
     */
    @Override
    public java.util.List getFinanceiroTituloList() {
        lazyLoad();
        return super.getFinanceiroTituloList();
    }

}
