/*
 * Wraps a Cadastro whose fields are filled in by an ILazyLoader the first time lazyLoad runs, and
 * records real edits in modificado. Every overridden setter and getter calls lazyLoad first, so
 * the loader runs before any read or write. A setter sets modificado only when
 * TypeComparator.iguais returns false, so assigning a value the check treats as unchanged leaves
 * the flag alone.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cadastro;

public class CadastroLazy extends Cadastro implements ILazy {
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public CadastroLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * lazyLoader is cleared only after load returns, which makes later calls do nothing. If load
     * throws, it stays set and the next accessor tries again.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * The setters only ever set the flag to true; this is the only method here that can clear it.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdCadastro(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCadastro(), val)) {
            super.setIdCadastro(val);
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

    public void setSglTipoCadastro(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoCadastro(), val)) {
            super.setSglTipoCadastro(val);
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

    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public java.lang.String getSglTipoCadastro() {
        lazyLoad();
        return super.getSglTipoCadastro();
    }

    /**
     * Loads first so the list reflects loaded data; the list itself is the one Cadastro returns.
     */
    public java.util.List getCadastroResultadoList() {
        lazyLoad();
        return super.getCadastroResultadoList();
    }

    public java.util.List getCadastroPerguntaList() {
        lazyLoad();
        return super.getCadastroPerguntaList();
    }
}
