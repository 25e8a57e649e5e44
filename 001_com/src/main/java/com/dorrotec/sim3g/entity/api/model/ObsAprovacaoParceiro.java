/*
 * Keeps one observation in the approval of a ParceiroAprovacao. It holds text, a BigDecimal valor,
 * registration date and hour string, author Usuario, TipoSituacaoAprovacao, an internal financial
 * note, ERP code and wsVersao. obsAprovParcSup refers to another observation of the same type, so
 * notes can be linked one to another. Hibernate Envers audits changes. setPK writes
 * idObsAprovacaoParceiro directly, the same field the named accessors use.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ObsAprovacaoParceiro implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idObsAprovacaoParceiro;
    private String observacao;
    /**
     * Exact decimal with no scale set here. Two values with the same number but different scale
     * differ under equals, for example 5.0 and 5.00, so compare with compareTo.
     */
    private BigDecimal valor;
    /**
     * The day is a Date while horaCadastro keeps the time as a String, so the two must be read
     * together to know when the note was registered.
     */
    private Date dataCadastro;
    private String horaCadastro;
    private ParceiroAprovacao parceiroAprovacao;
    private Usuario usuario;
    private TipoSituacaoAprovacao tipoSituacaoAprovacao;
    /**
     * Null until set. It is typed as this same class, so following it repeatedly walks from
     * observation to observation, and the setter does not check for cycles or self-reference.
     */
    private ObsAprovacaoParceiro obsAprovParcSup;
    private String codigoERP;
    private long wsVersao;
    /**
     * Separate from observacao. The class keeps two independent text fields, and setting one never
     * changes the other.
     */
    private String obsFinanceiraInterna;

    @Override
    public long getPK() {
        return idObsAprovacaoParceiro;
    }

    /**
     * Assigns the field directly instead of calling setIdObsAprovacaoParceiro. Both paths reach
     * the same field, so the stored key is the same either way.
     */
    @Override
    public void setPK(long pkValue) {
        this.idObsAprovacaoParceiro = pkValue;
    }

    public long getIdObsAprovacaoParceiro() {
        return idObsAprovacaoParceiro;
    }

    public void setIdObsAprovacaoParceiro(long idObsAprovacaoParceiro) {
        this.idObsAprovacaoParceiro = idObsAprovacaoParceiro;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getObsFinanceiraInterna() {
        return obsFinanceiraInterna;
    }

    public void setObsFinanceiraInterna(String obsFinanceiraInterna) {
        this.obsFinanceiraInterna = obsFinanceiraInterna;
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

    public ParceiroAprovacao getParceiroAprovacao() {
        return parceiroAprovacao;
    }

    public void setParceiroAprovacao(ParceiroAprovacao parceiroAprovacao) {
        this.parceiroAprovacao = parceiroAprovacao;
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

    public ObsAprovacaoParceiro getObsAprovParcSup() {
        return obsAprovParcSup;
    }

    public void setObsAprovParcSup(ObsAprovacaoParceiro obsAprovParcSup) {
        this.obsAprovParcSup = obsAprovParcSup;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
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
