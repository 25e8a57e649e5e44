package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa um grupo de tamanho
*
* @hibernate.class dynamic-insert="false" dynamic-update="false" mutable="true"
* optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoTamanho implements IPrimaryKey, IDescricao, IIdnAtivo {

    /**
     * Audited by Envers, except tamanhoList.
     */
    private static final long serialVersionUID = 1L;

    private long idGrupoTamanho;

    /**
     * No initialiser, so a new group starts with idnAtivo 0. The other group entities in this
     * package that initialise the field start at 1.
     */
    private byte idnAtivo;

    private String descricao;

    private String codigoERP;

    private List tamanhoList;

    private long wsVersao;

    /**
     * @return Returns the idGrupoTamanho.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_TAMANHO"
     */
    public long getIdGrupoTamanho() {
        return idGrupoTamanho;
    }

    /**
     * @param idGrupoTamanho The idGrupoTamanho to set.
     *
     */
    public void setIdGrupoTamanho(long idGrupoTamanho) {
        this.idGrupoTamanho = idGrupoTamanho;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return Returns the idnAtivo.
     *
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Excluded from Envers, so changes to this list are not recorded in revisions.
     */
    @NotAudited
    public List getTamanhoList() {
        return this.tamanhoList;
    }

    public void setTamanhoList(List tamanhoList) {
        this.tamanhoList = tamanhoList;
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

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        // Alias of getIdGrupoTamanho through the getter, so IPrimaryKey callers and the id
        // accessors share one field.
        return this.getIdGrupoTamanho();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoTamanho(pkValue);
    }

}
