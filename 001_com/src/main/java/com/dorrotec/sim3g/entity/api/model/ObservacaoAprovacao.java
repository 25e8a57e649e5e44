/*
 * Records an observation in an approval flow. It holds references to a PedidoAprovacao and an
 * OportunidadeAprovacao, the text, registration date and hour string, author Usuario,
 * TipoSituacaoAprovacao, ERP code and wsVersao. A field of its own type links it to another
 * observation. Hibernate Envers audits the entity. Its key methods read and write the same id
 * field as the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ObservacaoAprovacao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idObservacaoAprovacao;
    private String observacao;
    /**
     * The registration instant is split in two, dataCadastro as a Date and horaCadastro as a
     * String, and only the caller keeps them in step.
     */
    private Date dataCadastro;
    private String horaCadastro;
    /**
     * pedidoAprovacao and oportunidadeAprovacao are kept as separate references. The class
     * enforces no rule about which is set, so readers should check each for null.
     */
    private PedidoAprovacao pedidoAprovacao;
    private OportunidadeAprovacao oportunidadeAprovacao;
    private Usuario usuario;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    /**
     * Links to another ObservacaoAprovacao and is null by default. Nothing prevents a loop, so
     * traversals should stop on null or on an instance already visited.
     */
    private ObservacaoAprovacao observacaoAprovacaoSuperior;
    private String codigoERP;
    private long wsVersao;

    public long getIdObservacaoAprovacao() {
        return idObservacaoAprovacao;
    }

    public void setIdObservacaoAprovacao(long idObservacaoAprovacao) {
        this.idObservacaoAprovacao = idObservacaoAprovacao;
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

    public PedidoAprovacao getPedidoAprovacao() {
        return pedidoAprovacao;
    }

    public void setPedidoAprovacao(PedidoAprovacao pedidoAprovacao) {
        this.pedidoAprovacao = pedidoAprovacao;
    }

    public OportunidadeAprovacao getOportunidadeAprovacao() {
        return oportunidadeAprovacao;
    }

    public void setOportunidadeAprovacao(OportunidadeAprovacao oportunidadeAprovacao) {
        this.oportunidadeAprovacao = oportunidadeAprovacao;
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

    public ObservacaoAprovacao getObservacaoAprovacaoSuperior() {
        return observacaoAprovacaoSuperior;
    }

    public void setObservacaoAprovacaoSuperior(ObservacaoAprovacao observacaoAprovacaoSuperior) {
        this.observacaoAprovacaoSuperior = observacaoAprovacaoSuperior;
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

    /**
     * getPK and setPK read and write idObservacaoAprovacao directly, the same field as the named
     * accessors, so both key paths always agree.
     */
    @Override
    public long getPK() {
        return idObservacaoAprovacao;
    }

    @Override
    public void setPK(long pkValue) {
        this.idObservacaoAprovacao = pkValue;

    }

}
