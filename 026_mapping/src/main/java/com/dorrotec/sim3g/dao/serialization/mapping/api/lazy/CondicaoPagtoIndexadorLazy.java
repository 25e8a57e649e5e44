/*
 * A CondicaoPagtoIndexador subclass that defers loading its state and tracks changes, linking a
 * payment condition to an Indexador. The ILazyLoader runs once through lazyLoad before any
 * overriding accessor reads or writes. Setters raise modificado only when TypeComparator.iguais
 * reports a difference. The ILazyFieldLoader resolves both related entities on demand from the ids
 * held here, so it must be attached before getCondicaoPagamento or getIndexador is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;

public class CondicaoPagtoIndexadorLazy extends CondicaoPagtoIndexador implements ILazy {

    private static final long serialVersionUID = 1L;
    private boolean modificado = false;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Keys of the two related entities, kept apart from the superclass entity fields. The
     * long-typed setters fill them without marking the object modified.
     */
    private long idCondicaoPagamento;
    private long idIndexador;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clears the loader only after load returns, so a load that throws is retried on the next
     * accessor call.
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
    public void setIdCondicaoPagtoIndexador(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIdCondicaoPagtoIndexador(), val))) {
            super.setIdCondicaoPagtoIndexador(val);
            modificado = true;
        }
    }

    public void setCondicaoPagamento(long idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    @Override
    public void setCondicaoPagamento(CondicaoPagamento val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento))) {
            super.setCondicaoPagamento(val);
            // Clearing the entity zeroes its key, so getIdCondicaoPagamento then returns 0. A
            // non-null entity leaves the key unchanged.
            if (val == null) {
                this.idCondicaoPagamento = 0;
            }
            modificado = true;
        }
    }

    public void setIndexador(long idIndexador) {
        this.idIndexador = idIndexador;
    }

    @Override
    public void setIndexador(Indexador val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getIndexador(), val, idIndexador))) {
            super.setIndexador(val);
            // Same rule for the Indexador: null resets idIndexador to 0.
            if (val == null) {
                this.idIndexador = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getCodigoERP(), val))) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!(TypeComparator.iguais(super.getWsVersao(), val))) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the attached entity's PK if present, otherwise the stored key. For example, a key of
     * 15 with no entity attached gives 15.
     */
    public long getIdCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento entity = super.getCondicaoPagamento();
        return entity == null ? idCondicaoPagamento : entity.getPK();
    }

    public long getIdIndexador() {
        lazyLoad();
        Indexador entity = super.getIndexador();
        return entity == null ? idIndexador : entity.getPK();
    }

    /**
     * Resolves through lfl and stores the result with the superclass setter, which bypasses the
     * override above, so resolving does not set modificado or touch idCondicaoPagamento.
     */
    @Override
    public CondicaoPagamento getCondicaoPagamento() {
        lazyLoad();
        CondicaoPagamento field = super.getCondicaoPagamento();
        CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
        super.setCondicaoPagamento(field1);
        return field1;
    }

    @Override
    public Indexador getIndexador() {
        lazyLoad();
        Indexador field = super.getIndexador();
        Indexador field1 = (Indexador) lfl.loadLazyField(field, idIndexador, Indexador.class);
        super.setIndexador(field1);
        return field1;
    }

}
