/*
 * Wraps an AtendimentoItem record with deferred loading and change tracking. Nearly all accessors
 * first call lazyLoad, which runs the injected ILazyLoader once and then discards it. Setters
 * forward to the superclass only when TypeComparator reports a difference, and then set
 * modificado. Atendimento, Produto and TipoJustificativaItem can each be known only by a long key.
 * The key-only setters store that key, the getId methods prefer a held entity's key, and the
 * entity getters resolve the object through the ILazyFieldLoader and cache it in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;

/**
 * Classe AtendimentoItemLazy
 */
public class AtendimentoItemLazy extends AtendimentoItem implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idAtendimento;
    /**
     * Key of the related Produto; getIdProduto uses it when no object is held, and getProduto
     * passes it to the field loader.
     */
    private long idProduto;
    /**
     * Key of the related TipoJustificativaItem, in the same role as idProduto.
     */
    private long idTipoJustificativaItem;
    private ILazyLoader lazyLoader;
    /**
     * Field loader used by all three relation getters, which call it without a null check.
     */
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // The loader is cleared only after load returns, so a failed load is retried on the next
        // access.
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdAtendimentoItem(long val) {
        lazyLoad();
        // The comparison runs after loading, so the stored id, not the default, is the baseline
        // for detecting a change.
        if (!TypeComparator.iguais(super.getIdAtendimentoItem(), val)) {
            super.setIdAtendimentoItem(val);
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo atendimento
     *
     * @param idAtendimento identificador do atendimento
     */
    public void setAtendimento(long idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    /**
     * Define o valor do atributo atendimento
     *
     * @param val valor do atendimento
     */
    @Override
    public void setAtendimento(Atendimento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
            super.setAtendimento(val);
            if (val == null) {
                idAtendimento = 0;
            }
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo produto
     *
     * @param idProduto identificador do produto
     */
    public void setProduto(long idProduto) {
        // Records only the key; any held Produto object and the modificado flag stay as they are.
        this.idProduto = idProduto;
    }

    /**
     * Define o valor do atributo produto
     *
     * @param val valor do produto
     */
    @Override
    public void setProduto(Produto val) {
        lazyLoad();
        // idProduto is passed into the comparison as well, so a relation held only by key is
        // weighed alongside the object.
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            // Removing the relation zeroes the key, so getIdProduto then returns 0 rather than an
            // outdated key.
            if (val == null) {
                idProduto = 0;
            }
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo tipoJustificativaItem
     *
     * @param idTipoJustificativaItem identificador do tipoJustificativaItem
     */
    public void setTipoJustificativaItem(long idTipoJustificativaItem) {
        this.idTipoJustificativaItem = idTipoJustificativaItem;
    }

    /**
     * Define o valor do atributo tipoJustificativaItem
     *
     * @param val valor do tipoJustificativaItem
     */
    @Override
    public void setTipoJustificativaItem(TipoJustificativaItem val) {
        lazyLoad();
        // Same pattern for TipoJustificativaItem; a null argument resets idTipoJustificativaItem
        // to 0.
        if (!TypeComparator.iguais(super.getTipoJustificativaItem(), val, idTipoJustificativaItem)) {
            super.setTipoJustificativaItem(val);
            if (val == null) {
                idTipoJustificativaItem = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setIdnGeraGarantia(byte val) {
        // This flag setter loads first, so its comparison runs against the stored value.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnGeraGarantia(), val)) {
            super.setIdnGeraGarantia(val);
            modificado = true;
        }
    }

    @Override
    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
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

    public long getIdAtendimento() {
        Atendimento entity;
        lazyLoad();
        entity = super.getAtendimento();
        return entity == null ? idAtendimento : entity.getPK();
    }

    /**
     * After setProduto(15L) with no object held this returns 15; once a Produto whose getPK() is 3
     * is held it returns 3.
     */
    public long getIdProduto() {
        Produto entity;
        lazyLoad();
        entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdTipoJustificativaItem() {
        TipoJustificativaItem entity;
        lazyLoad();
        entity = super.getTipoJustificativaItem();
        return entity == null ? idTipoJustificativaItem : entity.getPK();
    }

    /**
     * Obtem o valor do atributo atendimento
     *
     * @return valor do atendimento
     */
    @Override
    public Atendimento getAtendimento() {
        lazyLoad();
        Atendimento field = super.getAtendimento();
		Atendimento field1 = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
        super.setAtendimento(field1);
        return field1;
    }

    /**
     * Obtem o valor do atributo produto
     *
     * @return valor do produto
     */
    @Override
    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
		// Resolves from the held object and idProduto, then stores the result back through super,
		// bypassing the change check, so modificado is not raised.
		Produto field1 = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field1);
        return field1;
    }

    /**
     * Obtem o valor do atributo tipoJustificativaItem
     *
     * @return valor do tipoJustificativaItem
     */
    @Override
    public TipoJustificativaItem getTipoJustificativaItem() {
        lazyLoad();
        TipoJustificativaItem field = super.getTipoJustificativaItem();
		// Same resolve-and-cache step for TipoJustificativaItem, keyed by idTipoJustificativaItem.
		TipoJustificativaItem field1 = (TipoJustificativaItem) lfl.loadLazyField(field, idTipoJustificativaItem, TipoJustificativaItem.class);
        super.setTipoJustificativaItem(field1);
        return field1;
    }

    @Override
    public byte getIdnGeraGarantia() {
        // Forces the one-time load before the flag is read.
        lazyLoad();
        return super.getIdnGeraGarantia();
    }

    @Override
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }
}
