/*
 * Wraps a SugestaoVendaUsuario, tracking changes and keeping its sales-suggestion and user
 * references as bare ids until read. The own-id and wsVersao setters call lazyLoad, which runs a
 * one-shot ILazyLoader on the object. The entity setters and getters work on the fields directly.
 * Setters store only values that TypeComparator finds different and then raise modificado. Getters
 * turn the stored ids into entities through an ILazyFieldLoader and write them back via super, so
 * reading never raises the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoVendaUsuarioLazy extends
        com.dorrotec.sim3g.entity.api.model.SugestaoVendaUsuario
        implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * lazyLoad nulls this after load returns, so a loader is used at most once.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Required by getSugestaoVenda and getUsuario, which call it without a null check.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Raised on an actual change by the overridden setters; lowered only by setModificado.
     */
    private boolean modificado = false;

    // ids of the referenced entities, used while the entities are not loaded
    private long idSugestaoVenda;
    private long idUsuario;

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
    public void setIdSugestaoVendaUsuario(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdSugestaoVendaUsuario(), val)) {
            super.setIdSugestaoVendaUsuario(val);
            modificado = true;
        }
    }

    /**
     * Stores only the sales-suggestion key, leaving the modificado flag untouched.
     */
    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(
            com.dorrotec.sim3g.entity.api.model.SugestaoVenda val) {
        // The comparison is given the pending id along with the current and the new entity.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            // Dropping the id on null stops a later getIdSugestaoVenda from returning a key set
            // earlier.
            if (val == null) {
                idSugestaoVenda = 0;
            }
            modificado = true;
        }
    }

    /**
     * Records the user key; getUsuario turns it into an entity when it is read.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            // For example, with idUsuario 3 pending, once this branch runs with null, getIdUsuario
            // returns 0 instead of 3.
            if (val == null) {
                idUsuario = 0;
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
        // A loaded entity's key takes priority; otherwise the stored id is returned.
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdUsuario() {
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super
                .getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.SugestaoVenda getSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda field = super
                .getSugestaoVenda();
        // Passes the current value, the id and the class to the field loader and keeps its result.
        field = (com.dorrotec.sim3g.entity.api.model.SugestaoVenda) lfl
                .loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        // Written through super so that a read is not flagged as a modification.
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
        com.dorrotec.sim3g.entity.api.model.Usuario field = super
                .getUsuario();
        // Resolves the user from idUsuario in the same way.
        field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl
                .loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

}
