/*
 * Wraps a DadoPessoalAcessoIds record so that its data is filled in on first use and its edits are
 * tracked. A one-shot ILazyLoader runs before most reads and writes. Setters change a value and
 * raise the modified flag only when TypeComparator reports a difference. The linked
 * DadoPessoalAcesso is held either as a loaded object or as a bare key, and an ILazyFieldLoader
 * turns that key into an object when the link is read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcesso;
import com.dorrotec.sim3g.entity.api.model.DadoPessoalAcessoIds;

public class DadoPessoalAcessoIdsLazy extends DadoPessoalAcessoIds implements ILazy {
    private static final long serialVersionUID = 1L;    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by any setter that actually changes a value; only setModificado lowers it again.
     */
    private boolean modificado = false;    
    /**
     * Key of the linked DadoPessoalAcesso, used while no object is loaded; it becomes 0 once the
     * link is set to null.
     */
    private long idDadoPessoalAcesso;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns, so it runs at most once on success; if load
     * throws, the next access tries again.
     */
    public void lazyLoad() {
        if (null != lazyLoader) {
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

    public void setIdDadoPessoalAcessoIds(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdDadoPessoalAcessoIds(), val)) {
            super.setIdDadoPessoalAcessoIds(val);
            modificado = true;
        }
    }

    /**
     * Unlike the other setters, this compares against the current value without running the loader
     * first, and getEntidade reads without it too.
     */
    public void setEntidade(String val) {
        if (!TypeComparator.iguais(super.getEntidade(), val)) {
            super.setEntidade(val);
            modificado = true;
        }
    }

    public void setIdEntidade(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdEntidade(), val)) {
            super.setIdEntidade(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key: it neither marks the record modified nor replaces a loaded object.
     */
    public void setDadoPessoalAcesso(long idDadoPessoalAcesso) {
        this.idDadoPessoalAcesso = idDadoPessoalAcesso;
    }

    public void setDadoPessoalAcesso(DadoPessoalAcesso val) {
        lazyLoad();
        // The stored key is passed to the comparison along with the loaded object. Clearing the
        // link also zeroes the key, e.g. with key 42 stored, setting null makes
        // getIdDadoPessoalAcesso return 0.
        if (!TypeComparator.iguais(super.getDadoPessoalAcesso(), val, idDadoPessoalAcesso)) {
            super.setDadoPessoalAcesso(val);
            if (val == null)
                idDadoPessoalAcesso = 0L;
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
     * Prefers the loaded object's PK and falls back to the stored key, so the id is available
     * before the link is resolved.
     */
    public long getIdDadoPessoalAcesso() {
        lazyLoad();
        DadoPessoalAcesso entity = super.getDadoPessoalAcesso();
        return entity == null ? idDadoPessoalAcesso : entity.getPK();
    }

    /**
     * setLazyFieldLoader must have been called first, because lfl is used without a null check.
     * The result is written back through the parent's setter, which caches it without raising the
     * modified flag.
     */
    public DadoPessoalAcesso getDadoPessoalAcesso() {
        lazyLoad();
        DadoPessoalAcesso field = super.getDadoPessoalAcesso();
        DadoPessoalAcesso fields = (DadoPessoalAcesso) lfl.loadLazyField(field, idDadoPessoalAcesso, DadoPessoalAcesso.class);
        super.setDadoPessoalAcesso(fields);
        return fields;
    }

    public String getEntidade() {
        return super.getEntidade();
    }

    public long getIdEntidade() {
        lazyLoad();
        return super.getIdEntidade();
    }

    
}
