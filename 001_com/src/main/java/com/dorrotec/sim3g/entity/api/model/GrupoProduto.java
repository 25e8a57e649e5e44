package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
* Classe que representa um grupo de produtos Ex.:Prata, tecido, metais e etc
*
* @hibernate.class table="GRUPO_PRODUTO" dynamic-insert="false" dynamic-update="false"
* mutable="true" optimistic-lock="version" polymorphism="implicit" select-before-update="false"
*/
@Audited
public class GrupoProduto implements IPrimaryKey, IDescricao, IIdnAtivo, ICodigo {

    private static final long serialVersionUID = 1L;

    /* identifier field */
    private long idGrupoProduto;

    /* persistent field */
    private byte idnAtivo = 1;

    /* nullable persistent field */
    private String codigo;

    /* nullable persistent field */
    private String descricao;

    /* nullable persistent field - campo para integracao com o ERP */
    private String codigoERP;

    /*
     * nullable persistent field - campo para integracao com o WS_INTEGRADOR
     */
    private long wsVersao;

    /* nullable persistent field */
    private GrupoProduto grupoProdutoSuperior;

    /* nullable persistent field */
    private String sglGrupoProduto;

    private long nivel;

    private List produtoList;

    private List linhaList;

    private List segmentoGrupoProdutoList;

    /**
     * Many-to-one over ID_TIPO_PEDIDO without not-null, so it may be null.
     */
    private TipoPedido tipoPedido;

    /**
     * No-argument constructor, used by Hibernate when loading rows.
     */
    public GrupoProduto() {
        super();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
     */
    public long getPK() {
        // Alias of getIdGrupoProduto through the getter; setPK writes the same field.
        return this.getIdGrupoProduto();
    }

    /*
     * (não-Javadoc)
     *
     * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
     */
    public void setPK(long pkValue) {
        this.setIdGrupoProduto(pkValue);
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
     * @return Returns the produtoList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.Produto" where="IDN_ATIVO = 1"
     *
     * @hibernate.collection-key column="ID_GRUPO_PRODUTO"
     *
     * @hibernate.collection-one-to-many class ="com.dorrotec.sim3g.entity.api.model.Produto"
     */
    @NotAudited
    public List getProdutoList() {
        // Only active products (IDN_ATIVO = 1) that reference this group in ID_GRUPO_PRODUTO are
        // loaded. Inactive products stay in the table but do not appear here.
        return produtoList;
    }

    /**
     * @param produtoList The produtoList to set.
     *
     */
    public void setProdutoList(List produtoList) {
        this.produtoList = produtoList;
    }

    /**
     * @return Returns the segmentoGrupoProdutoList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto"
     * where="IDN_ATIVO = 1"
     * @hibernate.collection-key column="ID_GRUPO_PRODUTO"
     * @hibernate.collection-one-to-many class ="com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto"
     */
    public List getSegmentoGrupoProdutoList() {
        // Filtered to IDN_ATIVO = 1 and keyed by ID_GRUPO_PRODUTO. It has no @NotAudited, so
        // Envers tracks this collection together with the group.
        return segmentoGrupoProdutoList;
    }

    /**
     * @param segmentoGrupoProdutoList The segmentoGrupoProdutoList to set.
     *
     */
    public void setSegmentoGrupoProdutoList(List segmentoGrupoProdutoList) {
        this.segmentoGrupoProdutoList = segmentoGrupoProdutoList;
    }

    /**
     * @return Returns the idGrupoProduto.
     *
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_GRUPO_PRODUTO"
     */
    public long getIdGrupoProduto() {
        return idGrupoProduto;
    }

    /**
     * @param idGrupoProduto The idGrupoProduto to set.
     *
     */
    public void setIdGrupoProduto(long idGrupoProduto) {
        this.idGrupoProduto = idGrupoProduto;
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

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return Returns the linhaList.
     *
     * @hibernate.bag role="com.dorrotec.sim3g.entity.api.model.Linha"
     *
     * @hibernate.collection-key column="ID_LINHA"
     *
     * @hibernate.collection-one-to-many class="com.dorrotec.sim3g.entity.api.model.Linha"
     */
    @NotAudited
    public List getLinhaList() {
        // Unlike the other bags in this class, this one has no IDN_ATIVO filter, so inactive Linha
        // rows are included.
        return linhaList;
    }

    /**
     * @param linhaProdutoList The linhaList to set
     *
     */
    public void setLinhaList(List linhaProdutoList) {
        this.linhaList = linhaProdutoList;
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
     *
     * @return Returns the tipoPedido.
     *
     * @hibernate.many-to-one column="ID_TIPO_PEDIDO" class="com.dorrotec.sim3g.entity.api.model.TipoPedido"
     */
    public TipoPedido getTipoPedido() {
        return tipoPedido;
    }

    /**
     *
     * @param tipoPedido The tipoPedido to set.
     *
     */
    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    /**
     *
     * <code>GrupoProduto</code>
     *
     * @return Returns the sglGrupoProduto.
     *
     * @hibernate.property column="SGL_GRUPO_PRODUTO" length="4"
     */
    public String getSglGrupoProduto() {
        // SGL_GRUPO_PRODUTO holds at most 4 characters. The setter does not check the length and
        // accepts null.
        return this.sglGrupoProduto;
    }

    /**
     *
     * <code>GrupoProduto</code>
     *
     * @param sglGrupoProduto The sglGrupoProduto to set.
     *
     */
    public void setSglGrupoProduto(String sglGrupoProduto) {
        this.sglGrupoProduto = sglGrupoProduto;
    }

    /**
     *
     * @return Returns the grupoProdutoSuperior.
     *
     * @hibernate.many-to-one column="ID_GRUPO_PRODUTO_SUPERIOR" class="com.dorrotec.sim3g.entity.api.model.GrupoProduto"
     */
    public GrupoProduto getGrupoProdutoSuperior() {
        // Null marks a top-level group; the many-to-one has no not-null.
        return grupoProdutoSuperior;
    }

    /**
     *
     * @param grupoProdutoSuperior The grupoProdutoSuperior to set.
     *
     */
    public void setGrupoProdutoSuperior(GrupoProduto grupoProdutoSuperior) {
        this.grupoProdutoSuperior = grupoProdutoSuperior;
    }

    public long getNivel() {
        return nivel;
    }

    public void setNivel(long nivel) {
        this.nivel = nivel;
    }

}
