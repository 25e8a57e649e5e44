/*
 * Wraps an AtendimentoImagem record so that its stored values are filled on first access and each
 * real change is recorded. Almost every getter and setter first calls lazyLoad, which runs the
 * injected ILazyLoader once and then drops it; the Idn flag accessors skip that step. Setters
 * write to the superclass only when TypeComparator reports a difference, and then raise
 * modificado. The related Atendimento and Imagem can be held as bare numeric keys; their getters
 * pass the current object and key to the ILazyFieldLoader and store what it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import java.math.BigDecimal;

/**
 * Classe AtendimentoImagemLazy
 */
public class AtendimentoImagemLazy extends AtendimentoImagem implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Key of the related Atendimento, used while no Atendimento object is held: getIdAtendimento
     * falls back to it and getAtendimento passes it to the field loader.
     */
    private long idAtendimento;
    /**
     * Key of the related Imagem, with the same role for getIdIdImagem and getIdImagem.
     */
    private long idIdImagem;
    /**
     * One-shot loader; while it is non-null the inherited values have not been filled yet.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves a related entity from its key; getAtendimento and getIdImagem dereference it
     * without a null check, so it must be set before either is called.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag raised by the setters on a real change; only setModificado lowers it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        // load runs before the field is cleared, so if load throws, lazyLoader stays set and the
        // next access tries again; after a normal return every later call does nothing.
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
    public void setIdAtendimentoImagem(long val) {
        lazyLoad();
        // Loading first makes the stored value, not the unfilled default, the baseline, so writing
        // back the stored id does not mark the object modified.
        if (!TypeComparator.iguais(super.getIdAtendimentoImagem(), val)) {
            super.setIdAtendimentoImagem(val);
            modificado = true;
        }
    }

    /**
     * Define o identificador do atributo atendimento
     *
     * @param idAtendimento identificador do atendimento
     */
    public void setAtendimento(long idAtendimento) {
        // Stores only the key; any held Atendimento object is left in place, no load runs and
        // modificado is unchanged.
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
        // The pending key goes into the comparison along with both objects, so a relation known
        // only by key is taken into account too.
        if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
            super.setAtendimento(val);
            // Clearing the relation also zeroes the key; otherwise getIdAtendimento and
            // getAtendimento would fall back to the old key after the object was removed.
            if (val == null) {
                idAtendimento = 0;
            }
            modificado = true;
        }
    }

    public void setIdImagem(long idIdImagem) {
        this.idIdImagem = idIdImagem;
    }

    @Override
    public void setIdImagem(Imagem val) {
        lazyLoad();
        // Same pattern as setAtendimento(Atendimento), with idIdImagem as the pending key; passing
        // null resets that key to 0.
        if (!TypeComparator.iguais(super.getIdImagem(), val, idIdImagem)) {
            super.setIdImagem(val);
            if (val == null) {
                idIdImagem = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setImagem(byte[] val) {
        lazyLoad();
        // The image bytes are compared through TypeComparator, and modificado follows whatever
        // that comparison reports.
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            modificado = true;
        }
    }

    @Override
    public void setMiniatura(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMiniatura(), val)) {
            super.setMiniatura(val);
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
    public void setLegenda(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLegenda(), val)) {
            super.setLegenda(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnPrioridadeAcao(byte val) {
        // The Idn flag setters do not call lazyLoad, so they compare against whatever value the
        // superclass holds at call time.
        if (!TypeComparator.iguais(super.getIdnPrioridadeAcao(), val)) {
            super.setIdnPrioridadeAcao(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnAcaoConcorrencia(byte val) {
        if (!TypeComparator.iguais(super.getIdnAcaoConcorrencia(), val)) {
            super.setIdnAcaoConcorrencia(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnFimAtendimento(byte val) {
        if (!TypeComparator.iguais(super.getIdnFimAtendimento(), val)) {
            super.setIdnFimAtendimento(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnInicioAtendimento(byte val) {
        if (!TypeComparator.iguais(super.getIdnInicioAtendimento(), val)) {
            super.setIdnInicioAtendimento(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnTelaImg(byte val) {
        if (!TypeComparator.iguais(super.getIdnTelaImg(), val)) {
            super.setIdnTelaImg(val);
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

    /**
     * Prefers the key of a held entity over the stored key. After setAtendimento(42L) with no
     * object held, the result is 42; after setAtendimento(obj) where obj.getPK() is 7, the result
     * is 7.
     */
    public long getIdAtendimento() {
        Atendimento entity;
        lazyLoad();
        entity = super.getAtendimento();
        return entity == null ? idAtendimento : entity.getPK();
    }

    public long getIdIdImagem() {
        Imagem entity;
        lazyLoad();
        entity = super.getIdImagem();
        return entity == null ? idIdImagem : entity.getPK();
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
		// The loader receives the current object and the key; its result is written back through
		// super, which skips this class's comparison and dirty flag, so the next call passes that
		// object in.
		Atendimento field1 = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
        super.setAtendimento(field1);
        return field1;
    }

    @Override
    public Imagem getIdImagem() {
        lazyLoad();
        Imagem field = super.getIdImagem();
		// Same resolve-and-store-back step as getAtendimento, keyed by idIdImagem.
		Imagem field1 = (Imagem) lfl.loadLazyField(field, idIdImagem, Imagem.class);
        super.setIdImagem(field1);
        return field1;
    }

    @Override
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    @Override
    public byte[] getMiniatura() {
        lazyLoad();
        return super.getMiniatura();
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

    @Override
    public String getLegenda() {
        lazyLoad();
        return super.getLegenda();
    }

    /**
     * The Idn flag getters read the inherited value directly, without triggering lazyLoad.
     */
    @Override
    public byte getIdnPrioridadeAcao() {
        return super.getIdnPrioridadeAcao();
    }

    @Override
    public byte getIdnAcaoConcorrencia() {
        return super.getIdnAcaoConcorrencia();
    }

    @Override
    public byte getIdnFimAtendimento() {
        return super.getIdnFimAtendimento();
    }

    @Override
    public byte getIdnInicioAtendimento() {
        return super.getIdnInicioAtendimento();
    }

    @Override
    public byte getIdnTelaImg() {
        return super.getIdnTelaImg();
    }
}
