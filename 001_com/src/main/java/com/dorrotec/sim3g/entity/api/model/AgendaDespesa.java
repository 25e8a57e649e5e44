/*
 * Holds one audited expense recorded against an agenda: date, supplier, document number, quantity,
 * value, a difference value, expense and charge types, notes and a reimbursable flag. It does no
 * arithmetic; each amount is stored exactly as set, and none is computed from another.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class AgendaDespesa implements IPrimaryKey, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Back reference to the owning agenda; setting it does not add this expense to
   * Agenda.agendaDespesaList.
   */
  private Agenda agenda;
  private String codigoERP;
  private Date data;
  private String fornecedor;
  private long idAgendaDespesa;
  private String numeroDocumento;
  private String observacao;
  /**
   * BigDecimal amounts keep the scale they were built with, so 10.0 and 10.00 are unequal under
   * equals but equal under compareTo; no rounding or sign check happens here.
   */
  private BigDecimal quantidade;
  private TipoCobranca tipoCobranca;
  private TipoDespesa tipoDespesa;
  private BigDecimal valor;
  /**
   * This class never derives it from valor or quantidade; callers set it directly.
   */
  private BigDecimal valorDiferenca;
  private long wsVersao;
  /**
   * Explicitly 0, so a new expense starts with the flag at 0 until setIdnReembolsavel stores
   * another byte.
   */
  private byte idnReembolsavel = 0;

  @Override
  public long getPK() {
    return this.getIdAgendaDespesa();
  }

  @Override
  public void setPK(long pkValue) {
    // setPK goes through setIdAgendaDespesa, so both paths update the same field.
    this.setIdAgendaDespesa(pkValue);
  }

  public long getIdAgendaDespesa() {
    return this.idAgendaDespesa;
  }

  public void setIdAgendaDespesa(long idAgendaDespesa) {
    this.idAgendaDespesa = idAgendaDespesa;
  }

  public Agenda getAgenda() {
    return this.agenda;
  }

  public void setAgenda(Agenda agenda) {
    this.agenda = agenda;
  }

  public TipoDespesa getTipoDespesa() {
    return this.tipoDespesa;
  }

  public void setTipoDespesa(TipoDespesa tipoDespesa) {
    this.tipoDespesa = tipoDespesa;
  }

  public Date getData() {
    return this.data;
  }

  /**
   * Stores the Date reference, not a copy.
   */
  public void setData(Date data) {
    this.data = data;
  }

  public String getFornecedor() {
    return this.fornecedor;
  }

  public void setFornecedor(String fornecedor) {
    this.fornecedor = fornecedor;
  }

  public BigDecimal getQuantidade() {
    return this.quantidade;
  }

  public void setQuantidade(BigDecimal quantidade) {
    this.quantidade = quantidade;
  }

  public BigDecimal getValor() {
    return this.valor;
  }

  public void setValor(BigDecimal valor) {
    this.valor = valor;
  }

  public String getObservacao() {
    return this.observacao;
  }

  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }

  public String getNumeroDocumento() {
    return this.numeroDocumento;
  }

  public void setNumeroDocumento(String numeroDocumento) {
    this.numeroDocumento = numeroDocumento;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(long wsVersao) {
    this.wsVersao = wsVersao;
  }

  public byte getIdnReembolsavel() {
    return this.idnReembolsavel;
  }

  public void setIdnReembolsavel(byte idnReembolsavel) {
    this.idnReembolsavel = idnReembolsavel;
  }

  public TipoCobranca getTipoCobranca() {
    return this.tipoCobranca;
  }

  public void setTipoCobranca(TipoCobranca tipoCobranca) {
    this.tipoCobranca = tipoCobranca;
  }

  public BigDecimal getValorDiferenca() {
    return this.valorDiferenca;
  }

  public void setValorDiferenca(BigDecimal valorDiferenca) {
    this.valorDiferenca = valorDiferenca;
  }
}
