/*
 * Records one observation made during approval of a PedidoProdutoAprov. It holds the note text,
 * the registration date and a separate hour string, the Usuario who wrote it, the
 * TipoSituacaoAprovacao and a link to an ObservacaoAprovacao. A second text field,
 * observacaoaprovador, is stored next to observacao. Hibernate Envers audits the entity. setPK
 * goes through setIdObsAprovPedidoProduto, so both key paths write the same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ObsAprovPedidoProduto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idObsAprovPedidoProduto;
    private String observacao;
    /**
     * The registration day and hour are split: dataCadastro holds the Date and horaCadastro a
     * String, and nothing here keeps them consistent with each other.
     */
    private Date dataCadastro;
    private String horaCadastro;
    private Usuario usuario;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    private PedidoProdutoAprov pedidoProdutoAprov;
    /**
     * Reference to an ObservacaoAprovacao entity, held alongside pedidoProdutoAprov. The class
     * sets no rule on whether both, one or neither is filled, so readers should check each for
     * null.
     */
    private ObservacaoAprovacao observacaoAprovacao;
    private String codigoERP;
    private long wsVersao;
    /**
     * Its accessors are named getObservacaoaprovador and setObservacaoaprovador, with a lowercase
     * a that follows the field name exactly. Bean tools derive the property name
     * observacaoaprovador from them, so any code that refers to the property by name uses that
     * exact spelling.
     */
    private String observacaoaprovador;

    @Override
    public long getPK() {
        return idObsAprovPedidoProduto;
    }

    /**
     * Routes through the named setter rather than assigning the field, so anything done in
     * setIdObsAprovPedidoProduto also applies to key writes from IPrimaryKey callers.
     */
    @Override
    public void setPK(long pk) {
        setIdObsAprovPedidoProduto(pk);
    }

    public long getIdObsAprovPedidoProduto() {
        return idObsAprovPedidoProduto;
    }

    public void setIdObsAprovPedidoProduto(long idObsAprovPedidoProduto) {
        this.idObsAprovPedidoProduto = idObsAprovPedidoProduto;
    }

    public PedidoProdutoAprov getPedidoProdutoAprov() {
        return pedidoProdutoAprov;
    }

    public void setPedidoProdutoAprov(PedidoProdutoAprov pedidoProdutoAprov) {
        this.pedidoProdutoAprov = pedidoProdutoAprov;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getHoraCadastro() {
        return horaCadastro;
    }

    public void setHoraCadastro(String horaCadastro) {
        this.horaCadastro = horaCadastro;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
        return tipoSituacaoAprovacao;
    }

    public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
        this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getObservacaoaprovador() {
        return observacaoaprovador;
    }

    public void setObservacaoaprovador(String observacaoaprovador) {
        this.observacaoaprovador = observacaoaprovador;
    }

    public ObservacaoAprovacao getObservacaoAprovacao() {
        return observacaoAprovacao;
    }

    public void setObservacaoAprovacao(ObservacaoAprovacao observacaoAprovacao) {
        this.observacaoAprovacao = observacaoAprovacao;
    }

}
