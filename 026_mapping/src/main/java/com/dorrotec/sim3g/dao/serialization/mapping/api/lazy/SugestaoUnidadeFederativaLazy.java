/*
 * Wraps a SugestaoUnidadeFederativa so that writes are tracked and its references to a sales
 * suggestion and a federative unit can be held as bare ids until read. The setters for its own id
 * and for wsVersao first call lazyLoad, which runs a one-shot ILazyLoader on this object. The
 * reference accessors read and write the fields directly. Each overridden setter stores a value
 * only when TypeComparator reports a difference, and then raises modificado. The reference getters
 * pass the stored ids to an ILazyFieldLoader to obtain entity objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class SugestaoUnidadeFederativaLazy extends
        com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa
        implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Consumed by lazyLoad: it is set to null after a successful load, so each loader fills the
     * object at most once.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Used by both reference getters with no null check, so it must be set before they run.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Raised on a real change by the overridden setters; setModificado is the only way to lower
     * it.
     */
    private boolean modificado = false;

    // ids of the referenced entities, used while the entities are not loaded
    private long idSugestaoVenda;
    private long idUnidadeFederativa;

    public void setLazyLoader(
            com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
    public void setIdSugestaoUnidadeFederativa(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdSugestaoUnidadeFederativa(), val)) {
            super.setIdSugestaoUnidadeFederativa(val);
            modificado = true;
        }
    }

    /**
     * Stores the foreign key alone, leaving the modificado flag unchanged.
     */
    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(
            com.dorrotec.sim3g.entity.api.model.SugestaoVenda val) {
        // The comparison takes the pending id as well as the current and the new entity.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            // Clearing the id means that a later getIdSugestaoVenda returns 0 rather than a key
            // set earlier.
            if (val == null) {
                idSugestaoVenda = 0;
            }
            modificado = true;
        }
    }

    /**
     * Stores only the key; getUnidadeFederativa resolves it into an entity when it is read.
     */
    public void setUnidadeFederativa(long idUnidadeFederativa) {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    @Override
    public void setUnidadeFederativa(
            com.dorrotec.sim3g.entity.api.model.UnidadeFederativa val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getUnidadeFederativa(), val, idUnidadeFederativa)) {
            super.setUnidadeFederativa(val);
            // For example, with idUnidadeFederativa 5 pending, once this branch runs with null,
            // getIdUnidadeFederativa returns 0 instead of 5.
            if (val == null) {
                idUnidadeFederativa = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda entity = super
                .getSugestaoVenda();
        // Prefers the key of a loaded entity; with none loaded and id 12 stored, it returns 12.
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdUnidadeFederativa() {
        com.dorrotec.sim3g.entity.api.model.UnidadeFederativa entity = super
                .getUnidadeFederativa();
        return entity == null ? idUnidadeFederativa : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.SugestaoVenda getSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda field = super
                .getSugestaoVenda();
        // The field loader gets the current value, the id and the class, and its result becomes
        // the field.
        field = (com.dorrotec.sim3g.entity.api.model.SugestaoVenda) lfl
                .loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        // Stored through super, so resolving the reference does not mark the object as modified.
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.UnidadeFederativa getUnidadeFederativa() {
        com.dorrotec.sim3g.entity.api.model.UnidadeFederativa field = super
                .getUnidadeFederativa();
        // Resolved the same way, keyed by idUnidadeFederativa.
        field = (com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) lfl
                .loadLazyField(field, idUnidadeFederativa,
                        UnidadeFederativa.class);
        // Goes through super for the same reason: a read must not raise modificado.
        super.setUnidadeFederativa(field);
        return field;
    }

}
