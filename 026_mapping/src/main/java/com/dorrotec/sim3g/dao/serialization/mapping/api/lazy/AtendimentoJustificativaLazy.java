/*
 * Wraps an AtendimentoJustificativa record with deferred loading and change tracking. Every
 * override except setAtendimento(long) and setTipoJustificativa(long) first calls lazyLoad, which
 * runs the injected ILazyLoader once and then drops it. Setters write to the superclass only when
 * TypeComparator reports a difference, and then set modificado. Atendimento and TipoJustificativa
 * can be held as bare keys. The getId methods prefer a held entity's key, and the entity getters
 * resolve through the ILazyFieldLoader and cache the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

import java.util.List;

/**
 * Classe AtendimentoJustificativaLazy
 */
public class AtendimentoJustificativaLazy extends AtendimentoJustificativa implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Key of the related Atendimento, used while no Atendimento object is held.
     */
    private long idAtendimento;
    /**
     * Key of the related TipoJustificativa, used the same way by getIdTipoJustificativa and
     * getTipoJustificativa.
     */
    private long idTipoJustificativa;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // The loader is dropped only after a successful load, so a failure leaves it set for the
        // next access.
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
    public void setIdAtendimentoJustificativa(long val) {
        lazyLoad();
        // Loading first makes the stored id the baseline for the change check.
        if (!TypeComparator.iguais(super.getIdAtendimentoJustificativa(), val)) {
            super.setIdAtendimentoJustificativa(val);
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

    /**
     * Define o identificador do atributo atendimento
     *
     * @param idAtendimento identificador do atendimento
     */
    public void setAtendimento(long idAtendimento) {
        // Records only the key; no load runs and modificado is left as is.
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
        // idAtendimento takes part in the comparison, so a relation known only by key is
        // considered alongside the object.
        if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
            super.setAtendimento(val);
            // Clearing the relation zeroes the key, so getIdAtendimento afterwards returns 0.
            if (val == null) {
                idAtendimento = 0;
            }
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo tipoJustificativa
     *
     * @param idTipoJustificativa identificador do tipoJustificativa
     */
    public void setTipoJustificativa(long idTipoJustificativa) {
        this.idTipoJustificativa = idTipoJustificativa;
    }

    /**
     * Define o valor do atributo tipoJustificativa
     *
     * @param val valor do tipoJustificativa
     */
    @Override
    public void setTipoJustificativa(TipoJustificativa val) {
        lazyLoad();
        // Same pattern for TipoJustificativa; a null argument resets idTipoJustificativa to 0.
        if (!TypeComparator.iguais(super.getTipoJustificativa(), val, idTipoJustificativa)) {
            super.setTipoJustificativa(val);
            if (val == null) {
                idTipoJustificativa = 0;
            }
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
        // With setAtendimento(12L) and no object held the result is 12; once an Atendimento whose
        // getPK() is 5 is held it is 5.
        return entity == null ? idAtendimento : entity.getPK();
    }

    public long getIdTipoJustificativa() {
        TipoJustificativa entity;
        lazyLoad();
        entity = super.getTipoJustificativa();
        return entity == null ? idTipoJustificativa : entity.getPK();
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
     * Obtem o valor do atributo tipoJustificativa
     *
     * @return valor do tipoJustificativa
     */
    @Override
    public TipoJustificativa getTipoJustificativa() {
        lazyLoad();
        TipoJustificativa field = super.getTipoJustificativa();
		// The resolved TipoJustificativa is stored back through super, so the next call passes it
		// to the loader and modificado is not raised.
		TipoJustificativa field1 = (TipoJustificativa) lfl.loadLazyField(field, idTipoJustificativa, TipoJustificativa.class);
        super.setTipoJustificativa(field1);
        return field1;
    }

    @Override
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }

    @Override
    public List getAtendimentoJusImagemList() {
        lazyLoad();
        return super.getAtendimentoJusImagemList();
    }
}
