package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
* Classe que representa um grupo de cores
*
* @hibernate.class table="GRUPO_COR" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoCor implements IPrimaryKey, IIdnAtivo, IDescricao {

    /**
     * Audited by Envers. It has codigo and getCodigo but does not implement ICodigo, so code typed
     * against ICodigo will not accept it.
     */
    private static final long serialVersionUID = 1L;

    private long idGrupoCor;

    /**
     * New groups start active (1).
     */
    private byte idnAtivo = 1;

    private String codigo;

    private String descricao;

    private String codigoERP;

    private long wsVersao;

    /**
     * Goes through getIdGrupoCor rather than the field, so an override of that getter also changes
     * the key seen through IPrimaryKey.
     */
    public long getPK() {
        return this.getIdGrupoCor();
    }

    /**
     * @param pkValue
     */
    public void setPK(long pkValue) {
        this.setIdGrupoCor(pkValue);
    }

    /**
     * @return Returns the idnAtivo.
     *
     * @hibernate.property column="IDN_ATIVO" length="1"
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @return Returns the idGrupoCor.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_COR"
     */
    public long getIdGrupoCor() {
        return idGrupoCor;
    }

    /**
     * @param idGrupoCor The idGrupoCor to set.
     *
     */
    public void setIdGrupoCor(long idGrupoCor) {
        this.idGrupoCor = idGrupoCor;
    }

    /**
     * @return Returns the descricao.
     *
     * @hibernate.property column="DESCRICAO" length="80" not-null="false"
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
     * @return Returns the codigo.
     *
     * @hibernate.property column="CODIGO" length="20" not-null="false"
     */
    public String getCodigo() {
        // codigo and descricao both map with not-null="false", so either may be stored as null.
        // codigo holds up to 20 characters and descricao up to 80.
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
     * @return Returns the codigoERP.
     *
     * @hibernate.property column="CODIGO_ERP" length="20"
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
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

    /**
     * Setter for IDN_ATIVO; the mapping tag is on getIdnAtivo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

}
