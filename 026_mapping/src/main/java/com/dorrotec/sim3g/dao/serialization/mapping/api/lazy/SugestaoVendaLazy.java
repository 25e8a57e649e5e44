/*
 * Wraps a SugestaoVenda, the parent record of the suggestion entities, so that its fields are
 * filled in on demand and edits are tracked. lazyLoad gives the object once to an ILazyLoader;
 * most overridden setters and getters call it before touching state, so scalar fields and child
 * lists reflect the loaded data. It has no entity references of its own, so it holds no ids and
 * does not use the ILazyFieldLoader. Each overridden setter compares the old and new value with
 * TypeComparator and, only on a difference, stores the value and raises modificado. Callers query
 * that flag through modificado() and reset it through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;

public class SugestaoVendaLazy
        extends com.dorrotec.sim3g.entity.api.model.SugestaoVenda
        implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Nulled by lazyLoad after load returns, so each loader fills this object at most once; a load
     * that throws leaves it set for a retry.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Kept for the ILazy contract; no method of this class reads it.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Set only when a setter stores a value that differs from the current one.
     */
    private boolean modificado = false;

    public void setLazyLoader(
            com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Every getter that calls this depends on it finishing before the superclass value is read.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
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
    public void setIdSugestaoVenda(long val) {
        lazyLoad();
        // Loading first means the comparison runs against the filled-in value rather than an
        // unloaded default.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getIdSugestaoVenda(), val)) {
            super.setIdSugestaoVenda(val);
            modificado = true;
        }
    }

    @Override
    public void setDescricao(java.lang.String val) {
        // Writing the same description again leaves the modificado flag as it is.
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
    public void setInicioVigencia(java.util.Date val) {
        lazyLoad();
        // Dates go through the same comparison, so setting an equal date does not mark a change.
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getInicioVigencia(), val)) {
            super.setInicioVigencia(val);
            modificado = true;
        }
    }

    @Override
    public void setFimVigencia(java.util.Date val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getFimVigencia(), val)) {
            super.setFimVigencia(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        // The byte flags are compared by value, so re-setting the current value leaves modificado
        // unchanged.
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnNaoPossuiFiltro(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdnNaoPossuiFiltro(), val)) {
            super.setIdnNaoPossuiFiltro(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnAdicionaAutomatico(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdnAdicionaAutomatico(), val)) {
            super.setIdnAdicionaAutomatico(val);
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        // The ERP code is a string, so TypeComparator decides equality for it.
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        // A version equal to the stored one causes no write and no change flag.
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    @Override
    public java.lang.String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public java.util.Date getInicioVigencia() {
        // Loads before reading so that the date comes from the filled-in state.
        lazyLoad();
        return super.getInicioVigencia();
    }

    @Override
    public java.util.Date getFimVigencia() {
        lazyLoad();
        return super.getFimVigencia();
    }

    @Override
    public byte getIdnAtivo() {
        // Reads the byte after loading; before the first load, the superclass holds whatever it
        // was constructed with.
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public byte getIdnNaoPossuiFiltro() {
        lazyLoad();
        return super.getIdnNaoPossuiFiltro();
    }

    @Override
    public byte getIdnAdicionaAutomatico() {
        lazyLoad();
        return super.getIdnAdicionaAutomatico();
    }

    @Override
    public java.util.List getSugestaoUsuarioList() {
        // Each child-list getter loads first, then returns the list held by the superclass; the
        // list itself is not wrapped or tracked, so edits to it do not raise modificado.
        lazyLoad();
        return super.getSugestaoUsuarioList();
    }

    @Override
    public java.util.List getSugestaoCidadeList() {
        lazyLoad();
        return super.getSugestaoCidadeList();
    }

    @Override
    public java.util.List getSugestaoUnidadeFederativaList() {
        lazyLoad();
        return super.getSugestaoUnidadeFederativaList();
    }

    @Override
    public java.util.List getSugestaoProdutoList() {
        lazyLoad();
        return super.getSugestaoProdutoList();
    }

    @Override
    public java.util.List getSugestaoParceiroList() {
        lazyLoad();
        return super.getSugestaoParceiroList();
    }

    @Override
    public java.util.List getSugestaoClassifiParcList() {
        lazyLoad();
        return super.getSugestaoClassifiParcList();
    }

    @Override
    public java.util.List getSugestaoTipologiaList() {
        lazyLoad();
        return super.getSugestaoTipologiaList();
    }

    @Override
    public java.util.List getSugestaoGrupoParceiroList() {
        lazyLoad();
        return super.getSugestaoGrupoParceiroList();
    }

    @Override
    public java.util.List getSugestaoVinculoList() {
        lazyLoad();
        return super.getSugestaoVinculoList();
    }

    @Override
    public java.util.List getProdutoConfigVendaList() {
        // Same pattern as the other child lists: load, then return the stored list.
        lazyLoad();
        return super.getProdutoConfigVendaList();
    }

}
