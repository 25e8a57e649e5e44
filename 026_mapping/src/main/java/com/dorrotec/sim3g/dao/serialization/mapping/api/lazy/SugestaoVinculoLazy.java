/*
 * Subclass of the SugestaoVinculo entity that defers loading its state until first use and records
 * whether any property changed. An ILazyLoader, once set, is run once by lazyLoad, which nearly
 * every setter and getter calls before touching inherited state. An ILazyFieldLoader turns the
 * related entity already held, or the numeric id stored here, into the entity the getters return.
 * Setters write through to the superclass only when TypeComparator.iguais reports a difference,
 * and then raise the modificado flag, which setModificado can overwrite. The SugestaoVenda
 * accessors are the exception and never call lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

/**
 * Classe utilizada para carregar lazy sob demanda
 */
public class SugestaoVinculoLazy extends com.dorrotec.sim3g.entity.api.model.SugestaoVinculo implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Pending loader for the whole object; while it is non-null the inherited state has not been
     * loaded, and lazyLoad clears it after its single use.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    /**
     * Resolves a related entity from the held instance or its stored id; every entity getter
     * dereferences it, so it must be set before any of them is called or a NullPointerException
     * follows.
     */
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    /**
     * Dirty flag raised by setters only on a real change; entity getters write through super and
     * so never raise it.
     */
    private boolean modificado = false;

    /**
     * Foreign-key ids for related entities not yet materialised; each is returned by its getIdX
     * while the matching entity is null, is passed to lfl by its getX, and is reset to 0 when
     * setX(null) changes the relation.
     */
    private long idUsuario;
    private long idParceiro;
    private long idCidade;
    private long idUnidadeFederativa;
    private long idClassificacaoParceiro;
    private long idSugestaoVenda;
    private long idTipologia;
    private long idGrupoParceiro;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the pending loader at most once per setLazyLoader call: load(this) happens first, then
     * the field is nulled, so later calls return at once.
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
     * Loads before comparing so the check and the write act on loaded state; an equal value leaves
     * modificado as it was.
     */
    public void setIdSugestaoVinculo(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdSugestaoVinculo(), val)) {
            super.setIdSugestaoVinculo(val);
            this.modificado = true;
        }
    }

    /**
     * Id-only overload: stores the key without loading, without touching the inherited entity and
     * without raising modificado.
     */
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * The three-argument iguais weighs the current entity and the new one together with the stored
     * id; on a difference the entity is written, and a null value also zeroes idUsuario so
     * getIdUsuario cannot keep returning the old key.
     */
    public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if (val == null) this.idUsuario = 0;
            this.modificado = true;
        }
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    /**
     * Same rule as setUsuario: a null partner both clears the entity and zeroes idParceiro, so
     * both ways of reading the relation then report it as absent.
     */
    public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
            super.setParceiro(val);
            if (val == null) this.idParceiro = 0;
            this.modificado = true;
        }
    }

    public void setCidade(long idCidade) {
        this.idCidade = idCidade;
    }

    public void setCidade(com.dorrotec.sim3g.entity.api.model.Cidade val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCidade(), val, this.idCidade)) {
            super.setCidade(val);
            if (val == null) this.idCidade = 0;
            this.modificado = true;
        }
    }

    public void setUnidadeFederativa(long idUnidadeFederativa) {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    public void setUnidadeFederativa(com.dorrotec.sim3g.entity.api.model.UnidadeFederativa val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getUnidadeFederativa(), val, this.idUnidadeFederativa)) {
            super.setUnidadeFederativa(val);
            if (val == null) this.idUnidadeFederativa = 0;
            this.modificado = true;
        }
    }

    public void setClassificacaoParceiro(long idClassificacaoParceiro) {
        this.idClassificacaoParceiro = idClassificacaoParceiro;
    }

    public void setClassificacaoParceiro(com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getClassificacaoParceiro(), val, this.idClassificacaoParceiro)) {
            super.setClassificacaoParceiro(val);
            if (val == null) this.idClassificacaoParceiro = 0;
            this.modificado = true;
        }
    }

    public void setSugestaoVenda(long idSugestaoVenda) {
        this.idSugestaoVenda = idSugestaoVenda;
    }

    /**
     * Unlike the other entity setters this one does not call lazyLoad, so it compares against
     * whatever the inherited field holds at that moment, even with a load still pending.
     */
    public void setSugestaoVenda(com.dorrotec.sim3g.entity.api.model.SugestaoVenda val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getSugestaoVenda(), val, this.idSugestaoVenda)) {
            super.setSugestaoVenda(val);
            if (val == null) this.idSugestaoVenda = 0;
            this.modificado = true;
        }
    }

    public void setTipologia(long idTipologia) {
        this.idTipologia = idTipologia;
    }

    public void setTipologia(com.dorrotec.sim3g.entity.api.model.Tipologia val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getTipologia(), val, this.idTipologia)) {
            super.setTipologia(val);
            if (val == null) this.idTipologia = 0;
            this.modificado = true;
        }
    }

    public void setGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    public void setGrupoParceiro(com.dorrotec.sim3g.entity.api.model.GrupoParceiro val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro)) {
            super.setGrupoParceiro(val);
            if (val == null) this.idGrupoParceiro = 0;
            this.modificado = true;
        }
    }

    /**
     * Scalar setters share one pattern: load, compare with iguais, then write and flag only when
     * the values differ.
     */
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
    public void setIdnExportadoErp(byte val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the key of the held entity over the stored id: with idUsuario 7 and no entity this
     * returns 7; while a Usuario is held it returns that entity's getPK(); after setUsuario(null)
     * it returns 0.
     */
    public long getIdUsuario() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario : entity.getPK();
    }

    public long getIdParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
        return entity == null ? this.idParceiro : entity.getPK();
    }

    public long getIdCidade() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Cidade entity = super.getCidade();
        return entity == null ? this.idCidade : entity.getPK();
    }

    public long getIdUnidadeFederativa() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.UnidadeFederativa entity = super.getUnidadeFederativa();
        return entity == null ? this.idUnidadeFederativa : entity.getPK();
    }

    public long getIdClassificacaoParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro entity = super.getClassificacaoParceiro();
        return entity == null ? this.idClassificacaoParceiro : entity.getPK();
    }

    /**
     * Skips lazyLoad like the other SugestaoVenda accessors, so a pending load is not triggered by
     * reading this id.
     */
    public long getIdSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda entity = super.getSugestaoVenda();
        return entity == null ? this.idSugestaoVenda : entity.getPK();
    }

    public long getIdTipologia() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Tipologia entity = super.getTipologia();
        return entity == null ? this.idTipologia : entity.getPK();
    }

    public long getIdGrupoParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.GrupoParceiro entity = super.getGrupoParceiro();
        return entity == null ? this.idGrupoParceiro : entity.getPK();
    }

    /**
     * Passes the held entity and idUsuario to lfl and keeps whatever it returns; storing it
     * through super.setUsuario bypasses the comparison in this class, so resolving a relation
     * never marks the object as modified.
     */
    public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
        entity = (com.dorrotec.sim3g.entity.api.model.Usuario) this.lfl.loadLazyField(entity, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
        entity = (com.dorrotec.sim3g.entity.api.model.Parceiro) this.lfl.loadLazyField(entity, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
        super.setParceiro(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.Cidade getCidade() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Cidade entity = super.getCidade();
        entity = (com.dorrotec.sim3g.entity.api.model.Cidade) this.lfl.loadLazyField(entity, this.idCidade, com.dorrotec.sim3g.entity.api.model.Cidade.class);
        super.setCidade(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.UnidadeFederativa getUnidadeFederativa() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.UnidadeFederativa entity = super.getUnidadeFederativa();
        entity = (com.dorrotec.sim3g.entity.api.model.UnidadeFederativa) this.lfl.loadLazyField(entity, this.idUnidadeFederativa, com.dorrotec.sim3g.entity.api.model.UnidadeFederativa.class);
        super.setUnidadeFederativa(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro getClassificacaoParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro entity = super.getClassificacaoParceiro();
        entity = (com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro) this.lfl.loadLazyField(entity, this.idClassificacaoParceiro, com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro.class);
        super.setClassificacaoParceiro(entity);
        return entity;
    }

    /**
     * No lazyLoad here either; lfl receives idSugestaoVenda, which only setSugestaoVenda(long) or
     * a changing setSugestaoVenda(null) will have altered.
     */
    public com.dorrotec.sim3g.entity.api.model.SugestaoVenda getSugestaoVenda() {
        com.dorrotec.sim3g.entity.api.model.SugestaoVenda entity = super.getSugestaoVenda();
        entity = (com.dorrotec.sim3g.entity.api.model.SugestaoVenda) this.lfl.loadLazyField(entity, this.idSugestaoVenda, com.dorrotec.sim3g.entity.api.model.SugestaoVenda.class);
        super.setSugestaoVenda(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.Tipologia getTipologia() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Tipologia entity = super.getTipologia();
        entity = (com.dorrotec.sim3g.entity.api.model.Tipologia) this.lfl.loadLazyField(entity, this.idTipologia, com.dorrotec.sim3g.entity.api.model.Tipologia.class);
        super.setTipologia(entity);
        return entity;
    }

    public com.dorrotec.sim3g.entity.api.model.GrupoParceiro getGrupoParceiro() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.GrupoParceiro entity = super.getGrupoParceiro();
        entity = (com.dorrotec.sim3g.entity.api.model.GrupoParceiro) this.lfl.loadLazyField(entity, this.idGrupoParceiro, com.dorrotec.sim3g.entity.api.model.GrupoParceiro.class);
        super.setGrupoParceiro(entity);
        return entity;
    }


    /**
     * Loads first so the flag is read from loaded state rather than from the inherited field as it
     * stood before the load.
     */
    public byte getIdnExportadoErp() {
        this.lazyLoad();
        return super.getIdnExportadoErp();
    }
}
