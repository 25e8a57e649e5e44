/*
 * Wraps a SugestaoTipologia so that its state is filled in on demand and its writes are tracked.
 * The first overridden setter or getter to run calls lazyLoad, which hands the object to a
 * one-shot ILazyLoader. The ILazyFieldLoader turns the stored ids of the sales suggestion and the
 * typology into entity objects when their getters run. Each overridden setter stores a value only
 * when TypeComparator reports that it differs from the current one, and then raises the modificado
 * flag. Callers read that flag through modificado() and reset it through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class SugestaoTipologiaLazy extends
        com.dorrotec.sim3g.entity.api.model.SugestaoTipologia implements
        com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Source of this object's state; lazyLoad consumes it and sets it to null, so later calls do
     * nothing.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Resolves a referenced entity from its id; getSugestaoVenda and getTipologia call it with no
     * null check, so it must be set before either of them runs.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Raised by the overridden setters on a real change; only setModificado lowers it again.
     */
    private boolean modificado = false;

    // ids of the referenced entities, used while the entities are not loaded
    private long idSugestaoVenda;
    private long idTipologia;

    public void setLazyLoader(
            com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so if load throws, the field stays set and
     * the next call tries again.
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
    public void setIdSugestaoTipologia(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdSugestaoTipologia(), val)) {
            super.setIdSugestaoTipologia(val);
            modificado = true;
        }
    }

    /**
     * Records only the foreign key: the entity and the modificado flag stay untouched, and
     * getSugestaoVenda resolves the entity later.
     */
    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(
            com.dorrotec.sim3g.entity.api.model.SugestaoVenda val) {
        lazyLoad();
        // The pending id is handed to the comparison together with the current and the new entity.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            // Zeroing the id on null stops getIdSugestaoVenda and the field loader from falling
            // back to an id set earlier.
            if (val == null) {
                idSugestaoVenda = 0;
            }
            modificado = true;
        }
    }

    /**
     * Records only the typology key; getTipologia resolves it into an entity on demand.
     */
    public void setTipologia(long idTipologia) {
        this.idTipologia = idTipologia;
    }

    @Override
    public void setTipologia(
            com.dorrotec.sim3g.entity.api.model.Tipologia val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getTipologia(), val, idTipologia)) {
            super.setTipologia(val);
            // For example, with idTipologia 42 pending, once this branch runs with null,
            // getIdTipologia returns 0 instead of 42.
            if (val == null) {
                idTipologia = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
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
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda entity = super
                .getSugestaoVenda();
        // A loaded entity wins over the stored id; with no entity and idSugestaoVenda 42, the
        // result is 42.
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdTipologia() {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Tipologia entity = super
                .getTipologia();
        return entity == null ? idTipologia : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.SugestaoVenda getSugestaoVenda() {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda field = super
                .getSugestaoVenda();
        // The field loader receives the current entity, the stored id and the target class, and
        // its result replaces the field.
        field = (com.dorrotec.sim3g.entity.api.model.SugestaoVenda) lfl
                .loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        // Writing through super rather than the override keeps a load from counting as a
        // modification.
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Tipologia getTipologia() {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Tipologia field = super
                .getTipologia();
        // Same resolution as for the sales suggestion, keyed by idTipologia.
        field = (com.dorrotec.sim3g.entity.api.model.Tipologia) lfl
                .loadLazyField(field, idTipologia, Tipologia.class);
        // Goes through super so that resolving the typology does not raise modificado.
        super.setTipologia(field);
        return field;
    }

}
