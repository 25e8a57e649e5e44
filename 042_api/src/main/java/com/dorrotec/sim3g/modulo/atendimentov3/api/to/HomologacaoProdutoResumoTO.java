/*
 * Summarises one homologated product: its codes, status, first and last visit, and aggregated
 * totals. Day and visit counts are nullable Long, so an absent aggregate can be passed as null
 * rather than 0, while engine and elevator hour totals are text. The constructor takes all ten
 * values, and the accessors only store and return them. HomologacaoProdutoTO holds one of these in
 * its resumo field.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public class HomologacaoProdutoResumoTO {
  private String produto;
  private String codigo;
  private String codigoAdicional;
  private String situacao;
  private String primeiraVisita;
  private String ultimaVisita;
  /**
   * Null means no value was supplied; unboxing it into a long, for example in arithmetic, throws
   * NullPointerException.
   */
  private Long totalDiasCorridos;
  private Long totalVisitas;
  /**
   * Hour totals arrive as preformatted strings, so no numeric sum or comparison can be taken from
   * them here without parsing.
   */
  private String totalHorasMotor;
  private String totalHorasElevador;

  /**
   * totalDiasCorridos and totalVisitas are consecutive Long parameters, and the two hour totals
   * are consecutive Strings; if either pair is swapped at a call site, the code still compiles and
   * silently exchanges the values.
   */
  public HomologacaoProdutoResumoTO(String produto, String codigo, String codigoAdicional, String situacao, String primeiraVisita, String ultimaVisita, Long totalDiasCorridos, Long totalVisitas, String totalHorasMotor, String totalHorasElevador) {
    this.produto = produto;
    this.codigo = codigo;
    this.codigoAdicional = codigoAdicional;
    this.situacao = situacao;
    this.primeiraVisita = primeiraVisita;
    this.ultimaVisita = ultimaVisita;
    this.totalDiasCorridos = totalDiasCorridos;
    this.totalVisitas = totalVisitas;
    this.totalHorasMotor = totalHorasMotor;
    this.totalHorasElevador = totalHorasElevador;
  }

  public String getProduto() {
    return produto;
  }

  public void setProduto(String produto) {
    this.produto = produto;
  }

  public String getCodigo() {
    return codigo;
  }

  public void setCodigo(String codigo) {
    this.codigo = codigo;
  }

  public String getCodigoAdicional() {
    return codigoAdicional;
  }

  public void setCodigoAdicional(String codigoAdicional) {
    this.codigoAdicional = codigoAdicional;
  }

  public String getSituacao() {
    return situacao;
  }

  public void setSituacao(String situacao) {
    this.situacao = situacao;
  }

  public String getPrimeiraVisita() {
    return primeiraVisita;
  }

  public void setPrimeiraVisita(String primeiraVisita) {
    this.primeiraVisita = primeiraVisita;
  }

  public String getUltimaVisita() {
    return ultimaVisita;
  }

  public void setUltimaVisita(String ultimaVisita) {
    this.ultimaVisita = ultimaVisita;
  }

  public Long getTotalDiasCorridos() {
    return totalDiasCorridos;
  }

  public void setTotalDiasCorridos(Long totalDiasCorridos) {
    this.totalDiasCorridos = totalDiasCorridos;
  }

  public Long getTotalVisitas() {
    return totalVisitas;
  }

  public void setTotalVisitas(Long totalVisitas) {
    this.totalVisitas = totalVisitas;
  }

  public String getTotalHorasMotor() {
    return totalHorasMotor;
  }

  public void setTotalHorasMotor(String totalHorasMotor) {
    this.totalHorasMotor = totalHorasMotor;
  }

  public String getTotalHorasElevador() {
    return totalHorasElevador;
  }

  public void setTotalHorasElevador(String totalHorasElevador) {
    this.totalHorasElevador = totalHorasElevador;
  }

}
