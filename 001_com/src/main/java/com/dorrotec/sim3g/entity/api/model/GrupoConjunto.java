package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa um grupo de conjuntos de tamanho
*
* @hibernate.class table="GRUPO_CONJUNTO" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit"
* select-before-update="false"
*/
@Audited
public class GrupoConjunto implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo {

    private static final long serialVersionUID = 1L;

    private long idGrupoConjunto;

    /* nullable persistent field */
    private String codigo;

    /* nullable persistent field */
    private String descricao;

    /* nullable persistent field */
    private GrupoConjunto grupoConjuntoSuperior;

    /* nullable persistent field - campo para integracao com o ERP */
    private String codigoERP;

    /* nullable persistent field - campo para o WS_INTEGRADOR */
    private long wsVersao;

    /**
     * New groups start active (1). Only groups with IDN_ATIVO = 1 appear in a parent's
     * grupoConjuntoInferiorList, so setting 0 hides this group from that list on the next load.
     */
    private byte idnAtivo = 1;

    private List grupoConjuntoInferiorList;

    private List conjuntoList;

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        return this.idGrupoConjunto;
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.idGrupoConjunto = pkValue;
    }

    /**
     * @return Returns the idGrupoConjunto.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_CONJUNTO"
     */
    public long getIdGrupoConjunto() {
        return idGrupoConjunto;
    }

    /**
     * @param idGrupoConjunto The idGrupoConjunto to set.
     *
     */
    public void setIdGrupoConjunto(long idGrupoConjunto) {
        this.idGrupoConjunto = idGrupoConjunto;
    }

    /**
     * @return Returns the idnAtivo.
     *
     * @hibernate.property column="IDN_ATIVO" length="1"
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return Returns the codigo.
     *
     * @hibernate.property column="CODIGO" length="20"
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @param codigo The codigo to set.
     *
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * @return Returns the descricao.
     *
     * @hibernate.property column="DESCRICAO" length="80"
     */
    @Override
    public String getDescricao() {
        return descricao;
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
     * @return Returns the grupoConjuntoSuperior.
     *
     * @hibernate.many-to-one column="ID_GRUPO_CONJUNTO_SUPERIOR"
     * class="com.dorrotec.sim3g.entity.api.model.GrupoConjunto"
     */
    public GrupoConjunto getGrupoConjuntoSuperior() {
        // Null marks a top-level group, since the many-to-one has no not-null.
        return grupoConjuntoSuperior;
    }

    /**
     *
     * @param grupoConjuntoSuperior The grupoConjuntoSuperior to set.
     *
     */
    public void setGrupoConjuntoSuperior(GrupoConjunto grupoConjuntoSuperior) {
        this.grupoConjuntoSuperior = grupoConjuntoSuperior;
    }

    /**
     *
     * <code>GrupoConjunto</code>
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
     * <code>GrupoConjunto</code>
     *
     * @param codigoERP The codigoERP to set.
     *
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * Field nullable WS_VERSAO
     *
     * @hibernate.property column="WS_VERSAO" length="10"
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * @param wsVersao Field nullable WS_VERSAO
     *
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * @return Returns the grupoConjuntoInferiorList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.GrupoConjunto" where="IDN_ATIVO = 1" order-by="DESCRICAO asc"
     *
     * @hibernate.collection-key column="ID_GRUPO_CONJUNTO_SUPERIOR"
     *
     * @hibernate.collection-one-to-many class
     * ="com.dorrotec.sim3g.entity.api.model.GrupoConjunto"
     *
     */
    @NotAudited
    public List<GrupoConjunto> getGrupoConjuntoInferiorList() {
        // Loads only active children (IDN_ATIVO = 1), ordered by DESCRICAO ascending. Inactive
        // children stay in the table but never appear here. This list and grupoConjuntoSuperior
        // both map ID_GRUPO_CONJUNTO_SUPERIOR, so the parent link stored on the child decides
        // membership.
        return grupoConjuntoInferiorList;
    }

    /**
     *
     * @param grupoConjuntoInferiorList The grupoConjuntoInferiorList to set.
     *
     */
    public void setGrupoConjuntoInferiorList(List grupoConjuntoInferiorList) {
        this.grupoConjuntoInferiorList = grupoConjuntoInferiorList;
    }

    /**
     * @return Returns the conjuntoList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.Conjunto" where="IDN_ATIVO = 1"
     *
     * @hibernate.collection-key column="ID_GRUPO_CONJUNTO"
     *
     * @hibernate.collection-one-to-many class
     * ="com.dorrotec.sim3g.entity.api.model.Conjunto"
     *
     */
    @NotAudited
    public List<Conjunto> getConjuntoList() {
        // Only active Conjunto rows linked through ID_GRUPO_CONJUNTO are loaded. No order-by is
        // declared, so the order is whatever the database returns.
        return conjuntoList;
    }

    /**
     *
     * @param conjuntoList The conjuntoList to set.
     *
     */
    public void setConjuntoList(List conjuntoList) {
        this.conjuntoList = conjuntoList;
    }
}
