package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
* Classe que representa o grupo de condições de pagamento
*
* @hibernate.class table="GRUPO_COND_PAGTO" dynamic-insert="false"
* dynamic-update="false" mutable="true" optimistic-lock="version"
* polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoCondPagto implements IPrimaryKey, IIdnAtivo {

    /**
     * Audited by Envers. codigo and descricao are mapped not-null, so both must be set before the
     * entity is saved.
     */
    private static final long serialVersionUID = 1L;

    private long idGrupoCondPagto;

    /**
     * New groups start active (1). The IDN_ATIVO mapping here has no not-null, but the primitive
     * byte always supplies a value.
     */
    private byte idnAtivo = 1;

    private String codigo;

    private String descricao;

    /**
     * Raw List of LocalCondicaoPagamento, linked many-to-many through the GRUPO_CC_COND_PAGTO_IT
     * join table. The join table is keyed by ID_GRUPO_COND_PAGTO on this side and
     * ID_LOCAL_COND_PAGTO on the other.
     */
    private List localCondicaoPagamentoList;

    private String codigoERP;

    private long wsVersao;

    /**
     * Alias of getIdGrupoCondPagto; setPK writes the same field.
     */
    public long getPK() {
        return this.idGrupoCondPagto;
    }

    /**
     * @param idGrupoCondPagto
     */
    public void setPK(long idGrupoCondPagto) {
        this.idGrupoCondPagto = idGrupoCondPagto;
    }

    /**
     * @return Returns the idGrupoCondPagto.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_COND_PAGTO"
     */
    public long getIdGrupoCondPagto() {
        return idGrupoCondPagto;
    }

    /**
     * @param idGrupoCondPagto The idGrupoCondPagto to set.
     *
     */
    public void setIdGrupoCondPagto(long idGrupoCondPagto) {
        this.idGrupoCondPagto = idGrupoCondPagto;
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
     * @param idnAtivo The idnAtivo to set.
     *
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return Returns the codigo.
     *
     * @hibernate.property column="CODIGO" length="20" not-null="true"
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
     * @hibernate.property column="DESCRICAO" length="100" not-null="true"
     */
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
     * @return Returns the localCondicaoPagamentoList.
     *
     * @hibernate.many-to-many column="ID_LOCAL_COND_PAGTO" class="com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento"
     *
     * @hibernate.collection-key column="ID_GRUPO_COND_PAGTO"
     *
     * @hibernate.collection-cache usage="transactional"
     *
     * @hibernate.collection-table table="GRUPO_CC_COND_PAGTO_IT"
     */
    public List<LocalCondicaoPagamento> getLocalCondicaoPagamentoList() {
        // The collection uses a transactional cache. This getter has no @NotAudited, so membership
        // changes are audited with the group. No where filter is declared, so inactive payment
        // conditions are included.
        return localCondicaoPagamentoList;
    }

    /**
     *
     * @param localCondicaoPagamentoList The localCondicaoPagamentoList to set.
     *
     */
    public void setLocalCondicaoPagamentoList(List localCondicaoPagamentoList) {
        // The rows in GRUPO_CC_COND_PAGTO_IT follow the contents of the list held here when the
        // session flushes.
        this.localCondicaoPagamentoList = localCondicaoPagamentoList;
    }

    /**
     *
     * <code>GrupoCondPagto</code>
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
     * <code>GrupoCondPagto</code>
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
}
