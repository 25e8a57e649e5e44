package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
* Classe que representa o 'grupo documento da entidade'
*
* @hibernate.class table="GRUPO_DOCUMENTO_ENTIDADE" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoDocumentoEntidade implements IPrimaryKey {

    /**
     * Links one WsConfigEntidade to one GrupoDocumento. Both many-to-ones are not-null, so both
     * must be set before saving.
     */
    private static final long serialVersionUID = 1L;

    private long idGrupoDocumentoEntidade;

    /**
     * The field and accessors use the capitalised name WSConfigEntidade. Under JavaBeans naming,
     * getWSConfigEntidade yields the property "WSConfigEntidade", because names whose first two
     * letters are uppercase keep their case. Mappings and queries must use that exact spelling.
     */
    private WsConfigEntidade WSConfigEntidade;

    private GrupoDocumento grupoDocumento;

    private String codigoERP;

    private long wsVersao;

    public long getIdGrupoDocumentoEntidade() {
        return this.idGrupoDocumentoEntidade;
    }

    /**
     * @param idGrupoDocumentoEntidade
     */
    public void setIdGrupoDocumentoEntidade(long idGrupoDocumentoEntidade) {
        this.idGrupoDocumentoEntidade = idGrupoDocumentoEntidade;
    }

    /**
     * @return Returns the WSConfigEntidade.
     *
     * @hibernate.many-to-one column="ID_CONFIG_ENTIDADE" class="com.dorrotec.sim3g.entity.api.model.WsConfigEntidade" outer-join="auto" not-null="true"
     */
    public WsConfigEntidade getWSConfigEntidade() {
        return WSConfigEntidade;
    }

    /**
     * @param wSConfigEntidade
     */
    public void setWSConfigEntidade(WsConfigEntidade wSConfigEntidade) {
        this.WSConfigEntidade = wSConfigEntidade;
    }

    /**
     * @return Returns the grupoDocumento.
     *
     * @hibernate.many-to-one column="ID_GRUPO_DOCUMENTO_AD" class="com.dorrotec.sim3g.entity.api.model.GrupoDocumento" outer-join="auto" not-null="true"
     */
    public GrupoDocumento getGrupoDocumento() {
        // Joins on ID_GRUPO_DOCUMENTO_AD, not on ID_GRUPO_DOCUMENTO as GrupoTipoDocumento does.
        return grupoDocumento;
    }

    /**
     * @param grupoDocumento
     */
    public void setGrupoDocumento(GrupoDocumento grupoDocumento) {
        this.grupoDocumento = grupoDocumento;
    }

    /**
     * @return Returns the codigoERP.
     *
     * @hibernate.property column="CODIGO_ERP" length="20" not-null="false"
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

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        // Alias of getIdGrupoDocumentoEntidade through the getter; setPK writes the same field.
        return this.getIdGrupoDocumentoEntidade();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoDocumentoEntidade(pkValue);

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
