/*
 * Represents one audited product line with a code, a description, an sglLinha code, an active flag
 * and ERP data. It also holds seven untyped collections of related products, users, product
 * groups, order types, orders, branches and commissions. NotAudited on the getters excludes all
 * seven collections from Envers history, so revisions track only the scalar fields. The key
 * methods route through the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Linha implements IPrimaryKey, IDescricao, ICodigo, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idLinha;
    /**
     * New lines start active at 1.
     */
    private byte idnAtivo = 1;
    private String descricao;
    private String codigo;
    /**
     * Accepts any String, and setSglLinha does not check the value against the SglLinha constants.
     */
    private String sglLinha;
    private List produtoList;
    private List usuarioList;
    private List grupoProdutoList;
    private List tipoPedidoList;
    private List pedidoList;
    private List localFilialList;
    private List comissaoList;
    private String codigoERP;
    private long wsVersao;

    /**
     * A static holder of three String codes placed beside the sglLinha field. It has no methods,
     * and adding a value here alone does not change any stored line.
     */
    public static final class SglLinha {

        public final static String INDUSTRIALIZADO = "INDUST";
        public final static String PNEUS = "PNEUS";
        public final static String IMPORTADORA = "IMP";
    }

    public long getPK() {
        return getIdLinha();
    }

    public void setPK(long pkValue) {
        setIdLinha(pkValue);
    }

    public long getIdLinha() {
        return idLinha;
    }

    public void setIdLinha(long idLinha) {
        this.idLinha = idLinha;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getSglLinha() {
        return sglLinha;
    }

    public void setSglLinha(String sglLinha) {
        this.sglLinha = sglLinha;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @NotAudited
    public List getProdutoList() {
        return produtoList;
    }

    /**
     * Fills produtoList whatever the parameter is named, and it stores the passed reference rather
     * than a copy, so later changes to that list show through getProdutoList.
     */
    public void setProdutoList(List VProdutoLinhaList) {
        this.produtoList = VProdutoLinhaList;
    }

    /**
     * Like the other list getters, this one uses NotAudited to keep its association out of
     * revisions, and removing it would bring the collection into each revision.
     */
    @NotAudited
    public List getUsuarioList() {
        return usuarioList;
    }

    public void setUsuarioList(List usuarioList) {
        this.usuarioList = usuarioList;
    }

    @NotAudited
    public List getGrupoProdutoList() {
        return grupoProdutoList;
    }

    public void setGrupoProdutoList(List grupoProdutoList) {
        this.grupoProdutoList = grupoProdutoList;
    }

    @NotAudited
    public List getTipoPedidoList() {
        return tipoPedidoList;
    }

    public void setTipoPedidoList(List tipoPedidoList) {
        this.tipoPedidoList = tipoPedidoList;
    }

    @NotAudited
    public List getPedidoList() {
        return pedidoList;
    }

    public void setPedidoList(List pedidoList) {
        this.pedidoList = pedidoList;
    }

    @NotAudited
    public List getLocalFilialList() {
        return localFilialList;
    }

    public void setLocalFilialList(List localFilialList) {
        this.localFilialList = localFilialList;
    }

    @NotAudited
    public List getComissaoList() {
        return comissaoList;
    }

    public void setComissaoList(List comissaoList) {
        this.comissaoList = comissaoList;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
