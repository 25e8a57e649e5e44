package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa o 'grupo x tipo de documento'
*
* @hibernate.class table="GRUPO_TIPO_DOCUMENTO" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoTipoDocumento implements IPrimaryKey, IIdnAtivo, IDescricao {

    /**
     * Pairs a GrupoDocumento with a TipoDocumento. Both many-to-ones are not-null, so both must be
     * set before saving and before getDescricao is called.
     */
    private static final long serialVersionUID = 1L;

    /* identifier field */
    private long idGrupoTipoDocumento;

    /* persistent field */
    private byte idnAtivo = 1;

    /* nullable persistent field */
    private TipoDocumento tipoDocumento;

    /* nullable persistent field */
    private GrupoDocumento grupoDocumento;

    private List controleDocumentoList;

    /*
     * nullable persistent field - campo para integracao com o ERP
     */
    private String codigoERP;

    private long wsVersao;

    /**
     * @return Returns the idGrupoTipoDocumento.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_TIPO_DOCUMENTO"
     */
    public long getIdGrupoTipoDocumento() {
        return idGrupoTipoDocumento;
    }

    /**
     * @param idGrupoTipoDocumento The idGrupoTipoDocumento to set.
     *
     */
    public void setIdGrupoTipoDocumento(long idGrupoTipoDocumento) {
        this.idGrupoTipoDocumento = idGrupoTipoDocumento;
    }

    /**
     * @return Returns the idnAtivo.
     *
     * @hibernate.property column="IDN_ATIVO" length="1"
     */
    public byte getIdnAtivo() {
        // New rows start at 1 from the field initialiser.
        return idnAtivo;
    }

    /**
     * @param idnAtivo The idnAtivo to set.
     *
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     *
     * @return Returns the tipoDocumento.
     *
     * @hibernate.many-to-one column="ID_TIPO_DOCUMENTO" class="com.dorrotec.sim3g.entity.api.model.TipoDocumento" outer-join="auto" not-null="true"
     */
    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }

    /**
     * @param tipoDocumento The tipoDocumento to set.
     *
     */
    public void setTipoDocumento(TipoDocumento tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    /**
     * @return Returns the grupoDocumento.
     *
     * @hibernate.many-to-one column="ID_GRUPO_DOCUMENTO" class="com.dorrotec.sim3g.entity.api.model.GrupoDocumento" outer-join="auto" not-null="true" cascade="none"
     */
    public GrupoDocumento getGrupoDocumento() {
        // With cascade="none", saving or deleting this row never saves or deletes the
        // GrupoDocumento. That GrupoDocumento must already be persistent when this row is flushed.
        return grupoDocumento;
    }

    /**
     * @param grupoDocumento The grupoDocumento to set.
     *
     */
    public void setGrupoDocumento(GrupoDocumento grupoDocumento) {
        this.grupoDocumento = grupoDocumento;
    }

    /**
     * @return Returns the controleDocumentoList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.ControleDocumento" where="IDN_ATIVO = 1" order-by="ID_CONTROLE_DOCUMENTO"
     *
     * @hibernate.order-by column = "ID_CONTROLE_DOCUMENTO"
     *
     *
     * @hibernate.collection-key column="ID_GRUPO_TIPO_DOCUMENTO"
     *
     * @hibernate.collection-one-to-many class="com.dorrotec.sim3g.entity.api.model.ControleDocumento"
     *
     */
    @NotAudited
    public List getControleDocumentoList() {
        // Active ControleDocumento rows (IDN_ATIVO = 1) keyed by ID_GRUPO_TIPO_DOCUMENTO, ordered
        // by ID_CONTROLE_DOCUMENTO. Changes to this list are not recorded by Envers.
        return controleDocumentoList;
    }

    /**
     * @param controlDocumentoList The controleDocumentoList to set.
     *
     */
    public void setControleDocumentoList(List controlDocumentoList) {
        this.controleDocumentoList = controlDocumentoList;
    }

    /**
     *
     * <code>GrupoTipoDocumento</code>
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
     * <code>GrupoTipoDocumento</code>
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
        // Alias of getIdGrupoTipoDocumento; setPK writes the same field.
        return this.getIdGrupoTipoDocumento();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoTipoDocumento(pkValue);
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IDescricao#getDescricao()
     */
    @Override
    public String getDescricao() {
        // Built from the two linked descriptions and not stored, so there is no setter. For
        // example, "Compras" and "Pedido" give "Compras/Pedido". It throws NullPointerException if
        // grupoDocumento or tipoDocumento is null. A null description on either side appears as
        // the text "null".
        return this.grupoDocumento.getDescricao()+"/"+this.tipoDocumento.getDescricao();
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
}
