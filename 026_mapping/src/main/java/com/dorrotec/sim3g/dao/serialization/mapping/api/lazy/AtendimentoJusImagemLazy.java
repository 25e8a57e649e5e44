/*
 * Wraps an AtendimentoJusImagem record with deferred loading and change tracking. Most accessors
 * call lazyLoad, which runs the injected ILazyLoader once and then drops it; setDescricao and
 * getDescricao do not. Setters write to the superclass only when TypeComparator reports a
 * difference, and then set modificado. The parent AtendimentoJustificativa can be held as a bare
 * key. getIdAtendimentoJustificativa falls back to that key, and getAtendimentoJustificativa hands
 * it to the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;

import java.math.BigDecimal;

/**
 * Classe AtendimentoJusImagemLazy
 */
public class AtendimentoJusImagemLazy extends AtendimentoJusImagem implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Key of the parent AtendimentoJustificativa, used while no parent object is held.
     */
    private long idAtendimentoJustificativa;
    private ILazyLoader lazyLoader;
    /**
     * Field loader that getAtendimentoJustificativa calls without a null check, so it must be set
     * first.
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
        // Clearing happens after load returns, so a load that throws leaves the loader in place
        // for a retry.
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
    public void setIdAtendimentoJusImagem(long val) {
        lazyLoad();
        // Loads first so the stored id is the baseline; writing back the same id leaves modificado
        // unchanged.
        if (!TypeComparator.iguais(super.getIdAtendimentoJusImagem(), val)) {
            super.setIdAtendimentoJusImagem(val);
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo atendimentoJustificativa
     *
     * @param idAtendimentoJustificativa identificador do atendimentoJustificativa
     */
    public void setAtendimentoJustificativa(long idAtendimentoJustificativa) {
        // Stores only the key; no load runs, any held parent object is kept and modificado is not
        // raised.
        this.idAtendimentoJustificativa = idAtendimentoJustificativa;
    }

    /**
     * Define o valor do atributo atendimentoJustificativa
     *
     * @param val valor do atendimentoJustificativa
     */
    @Override
    public void setAtendimentoJustificativa(AtendimentoJustificativa val) {
        lazyLoad();
        // The pending key is part of the comparison, so a parent known only by key is considered
        // as well as the object.
        if (!TypeComparator.iguais(super.getAtendimentoJustificativa(), val, idAtendimentoJustificativa)) {
            super.setAtendimentoJustificativa(val);
            // A null parent also zeroes the key, so later lookups do not fall back to the previous
            // key.
            if (val == null) {
                idAtendimentoJustificativa = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {
        // The description is compared without loading, so the baseline is whatever the superclass
        // holds at call time.
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
    public void setOrdem(long val) {
        lazyLoad();
        // Unlike the description, the order is compared only after the one-time load.
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    @Override
    public void setImagem(byte[] val) {
        lazyLoad();
        // The image bytes are compared through TypeComparator, and modificado follows its result.
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            modificado = true;
        }
    }

    @Override
    public void setLatitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLatitude(), val)) {
            super.setLatitude(val);
            modificado = true;
        }
    }

    @Override
    public void setLongitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLongitude(), val)) {
            super.setLongitude(val);
            modificado = true;
        }
    }

    @Override
    public void setAltitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAltitude(), val)) {
            super.setAltitude(val);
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

    public long getIdAtendimentoJustificativa() {
        AtendimentoJustificativa entity;
        lazyLoad();
        entity = super.getAtendimentoJustificativa();
        // After setAtendimentoJustificativa(9L) with no parent held this returns 9; with a parent
        // whose getPK() is 4 it returns 4.
        return entity == null ? idAtendimentoJustificativa : entity.getPK();
    }

    /**
     * Obtem o valor do atributo atendimentoJustificativa
     *
     * @return valor do atendimentoJustificativa
     */
    @Override
    public AtendimentoJustificativa getAtendimentoJustificativa() {
        lazyLoad();
        AtendimentoJustificativa field = super.getAtendimentoJustificativa();
		// Resolves from the held parent and key, then writes the result back through super,
		// bypassing the change check.
		AtendimentoJustificativa field1 = (AtendimentoJustificativa) lfl.loadLazyField(field, idAtendimentoJustificativa, AtendimentoJustificativa.class);
        super.setAtendimentoJustificativa(field1);
        return field1;
    }

    @Override
    public String getDescricao() {
        // Reads the description directly, without triggering lazyLoad.
        return super.getDescricao();
    }

    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    @Override
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    @Override
    public BigDecimal getLatitude() {
        lazyLoad();
        return super.getLatitude();
    }

    @Override
    public BigDecimal getLongitude() {
        lazyLoad();
        return super.getLongitude();
    }

    @Override
    public BigDecimal getAltitude() {
        lazyLoad();
        return super.getAltitude();
    }
}
