/*
 * Holds one observation in the approval of a DescontoAprovacao: text, registration date and hour
 * string, author Usuario, TipoSituacaoAprovacao, ERP code and wsVersao. A field of its own type
 * lets one observation point to another. Callers can walk the resulting chain by repeated
 * getObsAprovacaoDesconto calls until null. Hibernate Envers audits changes, and getPK and setPK
 * share the id field with the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ObsAprovacaoDesconto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idObsAprovacaoDesconto;
    private String observacao;
    /**
     * Date and hour are stored apart, the hour as a String, so ordering by exact moment needs both
     * fields.
     */
    private Date dataCadastro;
    private String horaCadastro;
    /**
     * The discount approval this note belongs to, and the only link to a DescontoAprovacao held
     * here.
     */
    private DescontoAprovacao descontoAprovacao;
    private Usuario usuario;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    /**
     * Points to another ObsAprovacaoDesconto, or is null by default. The setter accepts any
     * instance, this one included, so a loop following the link should stop on null and on an
     * instance already seen.
     */
    private ObsAprovacaoDesconto obsAprovacaoDesconto;
    private String codigoERP;
    private long wsVersao;

    @Override
    public long getPK() {
        return idObsAprovacaoDesconto;
    }

    /**
     * Goes through setIdObsAprovacaoDesconto, so the IPrimaryKey path and the named setter write
     * the same field.
     */
    @Override
    public void setPK(long pk) {
        setIdObsAprovacaoDesconto(pk);
    }

    public long getIdObsAprovacaoDesconto() {
        return idObsAprovacaoDesconto;
    }

    public void setIdObsAprovacaoDesconto(long idObsAprovacaoDesconto) {
        this.idObsAprovacaoDesconto = idObsAprovacaoDesconto;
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

    public DescontoAprovacao getDescontoAprovacao() {
        return descontoAprovacao;
    }

    public void setDescontoAprovacao(DescontoAprovacao descontoAprovacao) {
        this.descontoAprovacao = descontoAprovacao;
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

    public ObsAprovacaoDesconto getObsAprovacaoDesconto() {
        return obsAprovacaoDesconto;
    }

    public void setObsAprovacaoDesconto(ObsAprovacaoDesconto obsAprovacaoDesconto) {
        this.obsAprovacaoDesconto = obsAprovacaoDesconto;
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

}
