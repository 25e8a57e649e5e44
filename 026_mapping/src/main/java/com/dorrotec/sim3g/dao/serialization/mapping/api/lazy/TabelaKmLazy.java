/*
 * Subclass of the TabelaKm entity that defers loading its state until first use and records in
 * modificado whether any setter changed a value. lazyLoad runs the ILazyLoader at most once, and
 * every setter and getter overridden here calls it first, except the two id-only overloads. The
 * TipoPavimentacao and TipoViagem relations are held either as entities in the superclass or as
 * numeric ids in this class. Their getters pass both to the ILazyFieldLoader and keep the entity
 * it returns. Setters write and flag only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

/**
 * Classe utilizada para carregar lazy sob demanda
 */
public class TabelaKmLazy extends com.dorrotec.sim3g.entity.api.model.TabelaKm implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Raised only by setters that change a value; setModificado can overwrite it, and entity
     * getters never touch it.
     */
    private boolean modificado = false;

    /**
     * Stored keys used while the matching entity is not held; each is returned by its getIdX,
     * handed to lfl by its getX, and reset to 0 when setX(null) changes the relation.
     */
    private long idTipoPavimentacao;
    private long idTipoViagem;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Calls load(this) before clearing the field, then returns at once on later calls until
     * setLazyLoader installs another loader.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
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

    /**
     * Every setter here loads first, then compares with iguais, and writes and raises modificado
     * only when the value differs.
     */
    public void setIdTabelaKm(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdTabelaKm(), val)) {
            super.setIdTabelaKm(val);
            this.modificado = true;
        }
    }

    public void setDataFimVigencia(java.util.Date val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getDataFimVigencia(), val)) {
            super.setDataFimVigencia(val);
            this.modificado = true;
        }
    }

    public void setDataInicioVigencia(java.util.Date val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
            this.modificado = true;
        }
    }

    /**
     * The km range bounds are written independently; nothing here checks that the start is not
     * above the end.
     */
    public void setFaixaKmInicial(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getFaixaKmInicial(), val)) {
            super.setFaixaKmInicial(val);
            this.modificado = true;
        }
    }

    public void setFaixaKmFinal(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getFaixaKmFinal(), val)) {
            super.setFaixaKmFinal(val);
            this.modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    /**
     * Setting the value already held, as judged by iguais, leaves modificado as it was.
     */
    public void setValorKm(java.math.BigDecimal val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getValorKm(), val)) {
            super.setValorKm(val);
            this.modificado = true;
        }
    }

    /**
     * Id-only overload: stores the key without loading, without touching the inherited entity and
     * without raising modificado.
     */
    public void setTipoPavimentacao(long idTipoPavimentacao) {
        this.idTipoPavimentacao = idTipoPavimentacao;
    }

    /**
     * The three-argument iguais weighs the current entity and the new one together with
     * idTipoPavimentacao; on a difference a null value also zeroes the stored id so the relation
     * reads as absent both ways.
     */
    public void setTipoPavimentacao(com.dorrotec.sim3g.entity.api.model.TipoPavimentacao val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipoPavimentacao(), val, this.idTipoPavimentacao)) {
            super.setTipoPavimentacao(val);
            if (val == null) this.idTipoPavimentacao = 0;
            this.modificado = true;
        }
    }

    public void setTipoViagem(long idTipoViagem) {
        this.idTipoViagem = idTipoViagem;
    }

    public void setTipoViagem(com.dorrotec.sim3g.entity.api.model.TipoViagem val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipoViagem(), val, this.idTipoViagem)) {
            super.setTipoViagem(val);
            if (val == null) this.idTipoViagem = 0;
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns the held entity's key if there is one, otherwise the stored id: with
     * idTipoPavimentacao 3 and no entity this gives 3, and after setTipoPavimentacao(null) it
     * gives 0.
     */
    public long getIdTipoPavimentacao() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoPavimentacao entity = super.getTipoPavimentacao();
        return entity == null ? this.idTipoPavimentacao : entity.getPK();
    }

    public long getIdTipoViagem() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoViagem entity = super.getTipoViagem();
        return entity == null ? this.idTipoViagem : entity.getPK();
    }

    /**
     * Asks lfl to resolve the entity from the held instance and stored id, then keeps the result
     * through super.setTipoPavimentacao, bypassing the comparison so modificado is not raised; lfl
     * must have been set beforehand.
     */
    public com.dorrotec.sim3g.entity.api.model.TipoPavimentacao getTipoPavimentacao() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoPavimentacao entity = super.getTipoPavimentacao();
        entity = (com.dorrotec.sim3g.entity.api.model.TipoPavimentacao) this.lfl.loadLazyField(entity, this.idTipoPavimentacao, com.dorrotec.sim3g.entity.api.model.TipoPavimentacao.class);
        super.setTipoPavimentacao(entity);
        return entity;
    }

    /**
     * Same flow as getTipoPavimentacao, using idTipoViagem.
     */
    public com.dorrotec.sim3g.entity.api.model.TipoViagem getTipoViagem() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoViagem entity = super.getTipoViagem();
        entity = (com.dorrotec.sim3g.entity.api.model.TipoViagem) this.lfl.loadLazyField(entity, this.idTipoViagem, com.dorrotec.sim3g.entity.api.model.TipoViagem.class);
        super.setTipoViagem(entity);
        return entity;
    }

    /**
     * Scalar getters load before reading so they return values after any pending load rather than
     * the inherited fields as they stood before it.
     */
    public java.util.Date getDataFimVigencia() {
        this.lazyLoad();
        return super.getDataFimVigencia();
    }

    public java.util.Date getDataInicioVigencia() {
        this.lazyLoad();
        return super.getDataInicioVigencia();
    }

    public long getFaixaKmInicial() {
        this.lazyLoad();
        return super.getFaixaKmInicial();
    }

    public long getFaixaKmFinal() {
        this.lazyLoad();
        return super.getFaixaKmFinal();
    }

    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    public java.math.BigDecimal getValorKm() {
        this.lazyLoad();
        return super.getValorKm();
    }
}
