/*
 * Subclass of SugestaoCidade that fills itself through an injected ILazyLoader and records in
 * modificado whether a setter changed a value. Cidade and SugestaoVenda are kept as bare ids, set
 * by the long overloads without dirtying the object. Their getters resolve them through the
 * ILazyFieldLoader and cache the result in the superclass. Setters compare with
 * TypeComparator.iguais and write only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoCidade;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoCidadeLazy extends SugestaoCidade implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idCidade;

    private long idSugestaoVenda;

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
     * Runs the pending loader and then drops it, so later accessors skip the load. With no loader
     * set, it does nothing.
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
    public void setIdSugestaoCidade(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdSugestaoCidade(), val)) {
            super.setIdSugestaoCidade(val);
            modificado = true;
        }
    }

    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(SugestaoVenda val) {
        // The comparison also receives idSugestaoVenda. When the reference is cleared with null,
        // the id drops to 0, so getIdSugestaoVenda stops reporting the old key.
        if (!TypeComparator.iguais(super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            if (val == null) {
                idSugestaoVenda = 0L;
            }
            modificado = true;
        }
    }

    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }

    @Override
    public void setCidade(Cidade val) {
        if (!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
            super.setCidade(val);
            if (val == null) {
                idCidade = 0L;
            }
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
     * Returns the held entity's PK when present, otherwise the stored key. For example, after
     * setSugestaoVenda(null) this returns 0.
     */
    public long getIdSugestaoVenda() {
        SugestaoVenda entity = super.getSugestaoVenda();
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdCidade() {
        Cidade entity = super.getCidade();
        return entity == null ? idCidade : entity.getPK();
    }

    @Override
    public SugestaoVenda getSugestaoVenda() {
        SugestaoVenda field = super.getSugestaoVenda();
        field = (SugestaoVenda) lfl.loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public Cidade getCidade() {
        Cidade field = super.getCidade();
        // The result of loadLazyField goes back through super.setCidade, skipping the dirty check,
        // so resolving a relation never marks the object modified.
        field = (Cidade) lfl.loadLazyField(field, idCidade, Cidade.class);
        super.setCidade(field);
        return field;
    }
}
