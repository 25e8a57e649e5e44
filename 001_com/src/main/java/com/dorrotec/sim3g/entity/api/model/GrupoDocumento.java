package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa um grupo de documentos utilizado no sistema como: <br>
* Requisição de Compras, Pedido de Compras, Fatura a Pagar, etc <br>
* Não confundir com TipodDocumentoFaturamento e TipoDocumentoOrdem.
*
* @hibernate.class dynamic-insert="false" dynamic-update="false" mutable="true"
* optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoDocumento implements IPrimaryKey, IIdnAtivo, IDescricao {

    /**
     * Groups document types, linked to TipoDocumento rows through GrupoTipoDocumento. Envers
     * audits the entity but not grupoTipoDocumentoList.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Values for sglTipoUsoGrupoDocumento, each exactly 4 characters to fit the length-4
     * SGL_TIPO_USO_GRUPO_DOCUMENTO column. The class is inner (non-static), but its fields are
     * compile-time constants. They are read as GrupoDocumento.SglTipoUsoGrupoDocumento.CADASTRO
     * without any instance.
     */
    public class SglTipoUsoGrupoDocumento {

        public static final String CADASTRO = "GDCC";

        public static final String CONTROLE = "GDSC";
    }

    private long idGrupoDocumento;

    /**
     * New groups start active (1).
     */
    private byte idnAtivo = 1;

    private String descricao;

    /**
     * The setter checks nothing, so any string or null is stored. Values longer than 4 characters
     * exceed the column.
     */
    private String sglTipoUsoGrupoDocumento;

    private List grupoTipoDocumentoList;

    private String codigoERP;

    private long wsVersao;

    /**
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_DOCUMENTO"
     */
    public long getIdGrupoDocumento() {
        return this.idGrupoDocumento;
    }

    public void setIdGrupoDocumento(long idGrupoDocumento) {
        this.idGrupoDocumento = idGrupoDocumento;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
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
     * @return Returns the sglTipoUsoGrupoDocumento.
     *
     * @hibernate.property column="SGL_TIPO_USO_GRUPO_DOCUMENTO" length="4"
     */
    public String getSglTipoUsoGrupoDocumento() {
        return sglTipoUsoGrupoDocumento;
    }

    /**
     * @param sglTipoUsoGrupoDocumento The sglTipoUsoGrupoDocumento to set.
     *
     */
    public void setSglTipoUsoGrupoDocumento(String sglTipoUsoGrupoDocumento) {
        this.sglTipoUsoGrupoDocumento = sglTipoUsoGrupoDocumento;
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
     * @return Returns the grupoTipoDocumentoList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento"
     * where="IDN_ATIVO = 1" order-by="ID_TIPO_DOCUMENTO" *@hibernate.order-by column =
     * "ID_TIPO_DOCUMENTO"
     * @hibernate.collection-key column="ID_GRUPO_DOCUMENTO"
     * @hibernate.collection-one-to-many class="com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento"
     *
     */
    @NotAudited
    public List getGrupoTipoDocumentoList() {
        // Only active GrupoTipoDocumento rows (IDN_ATIVO = 1) are loaded. They are ordered by
        // ID_TIPO_DOCUMENTO, so the list follows document-type ids rather than insertion order.
        return grupoTipoDocumentoList;
    }

    /**
     *
     * @param grupoTipoDocumentoList The grupoTipoDocumentoList to set.
     *
     */
    public void setGrupoTipoDocumentoList(List grupoTipoDocumentoList) {
        this.grupoTipoDocumentoList = grupoTipoDocumentoList;
    }

    /**
     *
     * <code>GrupoDocumento</code>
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
     * <code>GrupoDocumento</code>
     *
     * @param codigoERP The codigoERP to set.
     *
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        // Alias of getIdGrupoDocumento; setPK writes the same field through setIdGrupoDocumento.
        return this.getIdGrupoDocumento();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoDocumento(pkValue);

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
}
