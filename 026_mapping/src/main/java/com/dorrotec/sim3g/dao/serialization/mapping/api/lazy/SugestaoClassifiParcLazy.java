/*
 * Subclass of SugestaoClassifiParc that fills its fields through an injected ILazyLoader on the
 * first setter or getter call overridden here. It marks itself modified only when a setter stores
 * a differing value. SugestaoVenda and ClassificacaoParceiro are held as ids until their getters
 * ask the ILazyFieldLoader for the entity, which is then cached in the superclass. The id getters
 * report the held entity's PK, or the stored id when none is held.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoClassifiParcLazy extends SugestaoClassifiParc implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idClassificacaoParceiro;

    private long idSugestaoVenda;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Starts false and is raised only by the overridden setters. Callers clear or force it through
     * setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Once load returns, the loader is cleared, so the object loads at most once successfully. A
     * throwing load leaves the loader in place for a retry.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdSugestaoClassifiParc(long val) {
        lazyLoad();
        // Loading first makes the comparison see the stored id rather than an unfilled field, so
        // re-assigning the stored id is a no-op.
        if (!TypeComparator.iguais(super.getIdSugestaoClassifiParc(), val)) {
            super.setIdSugestaoClassifiParc(val);
            modificado = true;
        }
    }

    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(SugestaoVenda val) {
        lazyLoad();
        // The comparison receives the held entity, the new one and the stored id. On a difference
        // the entity is replaced, and a null clears the stored key as well.
        if (!TypeComparator.iguais(super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            if (val == null) {
                idSugestaoVenda = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Sets only the key; it neither loads nor marks the object dirty, unlike
     * setClassificacaoParceiro(ClassificacaoParceiro).
     */
    public void setClassificacaoParceiro(long idClassificacaoParceiro) {
        this.idClassificacaoParceiro = idClassificacaoParceiro;
    }

    @Override
    public void setClassificacaoParceiro(ClassificacaoParceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, idClassificacaoParceiro)) {
            super.setClassificacaoParceiro(val);
            // Without this reset, getIdClassificacaoParceiro would keep returning the previous key
            // after the relation is cleared.
            if (val == null) {
                idClassificacaoParceiro = 0L;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * For example, with idSugestaoVenda 15 and no entity held, this returns 15; once an entity is
     * held, its PK wins.
     */
    public long getIdSugestaoVenda() {
        lazyLoad();
        SugestaoVenda entity = super.getSugestaoVenda();
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdClassificacaoParceiro() {
        lazyLoad();
        ClassificacaoParceiro entity = super.getClassificacaoParceiro();
        return entity == null ? idClassificacaoParceiro : entity.getPK();
    }

    @Override
    public SugestaoVenda getSugestaoVenda() {
        lazyLoad();
        SugestaoVenda field = super.getSugestaoVenda();
        // The returned entity is written back with super.setSugestaoVenda, so later calls reuse it
        // and modificado is not touched.
        field = (SugestaoVenda) lfl.loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public ClassificacaoParceiro getClassificacaoParceiro() {
        lazyLoad();
        ClassificacaoParceiro field = super.getClassificacaoParceiro();
        // Requires lfl to have been set; the resolved entity is cached in the superclass without
        // raising modificado.
        field = (ClassificacaoParceiro) lfl.loadLazyField(field, idClassificacaoParceiro, ClassificacaoParceiro.class);
        super.setClassificacaoParceiro(field);
        return field;
    }
}
