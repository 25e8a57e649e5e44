/*
 * Wraps a SugestaoUsuario, tracking changes and holding its sales-suggestion and user references
 * as ids until they are read. lazyLoad hands the object once to an ILazyLoader and is triggered by
 * the own-id and wsVersao setters. The entity setters compare through TypeComparator, store only
 * real changes and raise modificado. The entity getters resolve the stored ids through an
 * ILazyFieldLoader and write the result back without marking a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class SugestaoUsuarioLazy extends
        com.dorrotec.sim3g.entity.api.model.SugestaoUsuario implements
        com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Cleared by lazyLoad after a successful load, so repeated calls do not reload.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Both entity getters dereference it directly; it has to be set before they are used.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Set by the overridden setters when a value actually changes; lowered only through
     * setModificado.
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
    public void setIdSugestaoUsuario(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator
                .iguais(super.getIdSugestaoUsuario(), val)) {
            super.setIdSugestaoUsuario(val);
            modificado = true;
        }
    }

    /**
     * Foreign-key-only setter; it affects neither the entity nor modificado.
     */
    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    @Override
    public void setSugestaoVenda(
            com.dorrotec.sim3g.entity.api.model.SugestaoVenda val) {
        // The pending idSugestaoVenda goes into the comparison along with both entities.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getSugestaoVenda(), val, idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            // Zeroing here stops getIdSugestaoVenda from returning a key set earlier.
            if (val == null) {
                idSugestaoVenda = 0;
            }
            modificado = true;
        }
    }

    /**
     * Records the user key for later resolution by getUsuario.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(
                super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            // For example, with idUsuario 9 pending, once this branch runs with null, getIdUsuario
            // returns 0 instead of 9.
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
        return entity == null ? idSugestaoVenda : entity.getPK();
    }

    public long getIdUsuario() {
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super
                .getUsuario();
        // A loaded user's key wins; otherwise the stored idUsuario is returned, 0 if never set or
        // cleared.
        return entity == null ? idUsuario : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.SugestaoVenda getSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda field = super
                .getSugestaoVenda();
        // The loader receives the current value, the stored id and the class, and its result
        // replaces the field.
        field = (com.dorrotec.sim3g.entity.api.model.SugestaoVenda) lfl
                .loadLazyField(field, idSugestaoVenda, SugestaoVenda.class);
        // Uses super so that loading does not count as a modification.
        super.setSugestaoVenda(field);
        return field;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
        com.dorrotec.sim3g.entity.api.model.Usuario field = super
                .getUsuario();
        // Resolves the user from idUsuario the same way.
        field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl
                .loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

}
