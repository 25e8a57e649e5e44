package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa um grupo de parceiros.
*
* @hibernate.class table="GRUPO_PARCEIRO" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoParceiro implements IPrimaryKey, IIdnAtivo, IDescricao {

    /**
     * Partner group that can nest under another group through ID_GRUPO_PARCEIRO_SUPERIOR. Envers
     * audits the group and its parent link but not parceiroGrupoParceiroList.
     */
    private static final long serialVersionUID = 1L;

    /* identifier field */
    private long idGrupoParceiro;

    /* persistent field */
    private byte idnAtivo = 1;

    /* nullable persistent field */
    private String descricao;

    /*
     * nullable persistent field - campo para integracao com o WS_INTEGRADOR
     */
    private long wsVersao;

    /* nullable persistent field - campo para integracao com o ERP */
    private String codigoERP;

    /* nullable persistent field */
    private String sglGrupoParceiro;

    /**
     * Membership rows (ParceiroGrupoParceiro) keyed by ID_GRUPO_PARCEIRO.
     */
    private List parceiroGrupoParceiroList;

    /**
     * Null marks a top-level group; the many-to-one has no not-null.
     */
    private GrupoParceiro grupoParceiroSuperior;

    /**
     * No-argument constructor, which Hibernate uses to instantiate the entity when loading rows.
     */
    public GrupoParceiro() {
        super();
    }

    /**
     * @return Returns the idGrupoParceiro.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_PARCEIRO"
     */
    public long getIdGrupoParceiro() {
        return idGrupoParceiro;
    }

    /**
     * @param idGrupoParceiro The idGrupoParceiro to set.
     *
     */
    public void setIdGrupoParceiro(long idGrupoParceiro) {
        this.idGrupoParceiro = idGrupoParceiro;
    }

    /**
     * @return Returns the idnAtivo.
     *
     * @hibernate.property column="IDN_ATIVO" length="1"
     */
    public byte getIdnAtivo() {
        // New groups start at 1 from the field initialiser.
        return idnAtivo;
    }

    /**
     * @param idnAtivo The idnAtivo to set.
     *
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IDescricao#getDescricao()
     */
    @Override
    public String getDescricao() {
        return this.descricao;
    }

    /**
     * @param descricao The descricao to set.
     *
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     *
     * <code>GrupoParceiro</code>
     *
     * @return Returns the codigoERP.
     *
     * @hibernate.property column="CODIGO_ERP" length="20"
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     *
     * <code>GrupoParceiro</code>
     *
     * @param codigoERP The codigoERP to set.
     *
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return Returns the wsVersao.
     *
     * @hibernate.property column="WS_VERSAO" length="10"
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * @param wsVersao The wsVersao to set.
     *
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        // Alias of getIdGrupoParceiro through the getter, so setPK and setIdGrupoParceiro change
        // the same field.
        return this.getIdGrupoParceiro();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoParceiro(pkValue);

    }

    /**
     *
     * @return Returns the parceiroGrupoParceiroList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro"
     * where="IDN_ATIVO = 1"
     * @hibernate.collection-key column="ID_GRUPO_PARCEIRO"
     * @hibernate.collection-one-to-many class="com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro"
     *
     */
    @NotAudited
    public List getParceiroGrupoParceiroList() {
        // Filtered to active membership rows (IDN_ATIVO = 1). A row set inactive drops out on the
        // next load but stays in the table. No order-by is declared, so the order is whatever the
        // database returns.
        return parceiroGrupoParceiroList;
    }

    /**
     *
     * @param parceiroGrupoParceiroList The parceiroGrupoParceiroList to set.
     *
     */
    public void setParceiroGrupoParceiroList(List parceiroGrupoParceiroList) {
        this.parceiroGrupoParceiroList = parceiroGrupoParceiroList;
    }

    /**
     *
     * @return Returns the grupoParceiroSuperior.
     *
     * @hibernate.many-to-one column="ID_GRUPO_PARCEIRO_SUPERIOR" class="com.dorrotec.sim3g.entity.api.model.GrupoParceiro"
     */
    public GrupoParceiro getGrupoParceiroSuperior() {
        return grupoParceiroSuperior;
    }

    /**
     *
     * @param grupoParceiroSuperior The grupoParceiroSuperior to set.
     *
     */
    public void setGrupoParceiroSuperior(GrupoParceiro grupoParceiroSuperior) {
        this.grupoParceiroSuperior = grupoParceiroSuperior;
    }

    /**
     *
     * <code>GrupoParceiro</code>
     *
     * @return Returns the sglGrupoParceiro.
     *
     * @hibernate.property column="SGL_GRUPO_PARCEIRO" length="4"
     */
    public String getSglGrupoParceiro() {
        // SGL_GRUPO_PARCEIRO holds at most 4 characters. The setter does not check the length and
        // accepts null.
        return sglGrupoParceiro;
    }

    /**
     *
     * <code>GrupoParceiro</code>
     *
     * @param stateGrupoParceiro The sglGrupoParceiro to set.
     *
     */
    public void setSglGrupoParceiro(String stateGrupoParceiro) {
        this.sglGrupoParceiro = stateGrupoParceiro;
    }

}
