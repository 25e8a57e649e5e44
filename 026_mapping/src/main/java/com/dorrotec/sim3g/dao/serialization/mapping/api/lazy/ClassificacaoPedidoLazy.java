/*
 * Lazy, change-tracked subclass of ClassificacaoPedido. Its plain fields follow the load, compare
 * and flag pattern: lazyLoad runs the pending loader once, then the setter flags modificado only
 * on a real change. Its single reference, the order classification type, is held either as an
 * attached TipoClassificacaoPedido or as a bare id. getIdTipoClassificacaoPedido reads whichever
 * is present, and getTipoClassificacaoPedido resolves the pair through the ILazyFieldLoader and
 * caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;

public class ClassificacaoPedidoLazy extends ClassificacaoPedido implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Id of the order classification type when no entity is attached; set through the long
     * overload and reset to 0 when the entity is set to null.
     */
    private long idTipoClassificacaoPedido;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * One-shot: after a successful load the loader is null and further calls do nothing.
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

    @Override
    public void setIdClassificacaoPedido(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdClassificacaoPedido(), val)) {
            super.setIdClassificacaoPedido(val);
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
    public void setCodigo(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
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

    /** Complemento para satisfazer a forma de Lazy loading */
    public void setTipoClassificacaoPedido(final long val) {
        // Stores only the id: no load is triggered and modificado keeps its value, so filling a
        // fresh object through this overload does not make it look edited.
        this.idTipoClassificacaoPedido = val;
    }

    @Override
    public void setTipoClassificacaoPedido(
            final com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido val) {
        // The comparison receives the stored id next to the current and new entities.
        if (!TypeComparator.iguais(super.getTipoClassificacaoPedido(), val, this.idTipoClassificacaoPedido)) {
            super.setTipoClassificacaoPedido(val);
            // Nulling the entity also zeroes the id so no old key remains; a non-null entity keeps
            // the old id, which the entity's PK then shadows.
            if (val == null) {
                this.idTipoClassificacaoPedido = 0;
            }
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

    /**
     * Example: with idTipoClassificacaoPedido 5 and no entity this returns 5; with an attached
     * entity whose PK is 9 it returns 9.
     */
    public long getIdTipoClassificacaoPedido() {
        final com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido entity = super.getTipoClassificacaoPedido();
        return entity == null ? this.idTipoClassificacaoPedido : entity.getPK();
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido getTipoClassificacaoPedido() {
        final com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido field = super.getTipoClassificacaoPedido();
        // The field loader gets the current entity, possibly null, and the stored id, and returns
        // the entity to keep; lfl must be set before this call.
        final com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido field1 = (com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido) this.lfl
                .loadLazyField(field, this.idTipoClassificacaoPedido,
                        com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido.class);
        // Stored through the superclass setter, so resolving on read does not raise modificado.
        super.setTipoClassificacaoPedido(field1);
        return field1;
    }

    @Override
    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public java.lang.String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public java.lang.String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }

    @Override
    public long getWsVersao() {
        lazyLoad();
        return super.getWsVersao();
    }

}
