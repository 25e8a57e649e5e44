/*
 * Holds a summary of one product homologation: product identity, status, the first and last visit
 * dates, day and visit counters, and motor and elevator hour totals. No method changes a field
 * after construction. Each change method builds a new instance that copies the fields it does not
 * replace, so callers must keep the returned object. createNew is the starting point, with only a
 * status and both counters at zero. toResumoTO turns the current state into the display transfer
 * object.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoResumoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class HomologacaoProdutoResumoVO {

  private String produto;
  private String codigo;
  private String codigoAdicional;
  private String situacao;
  private Date primeiraVisita;
  private Date ultimaVisita;
  /**
   * Only the constructor sets this. No change method replaces it, so it keeps its creation value
   * through every copy.
   */
  private Long totalDiasCorridos;
  private Long totalVisitas;
  private BigDecimal totalHorasMotor;
  private BigDecimal totalHorasElevador;

  /**
   * The counters start at 0L rather than null, so toResumoTO passes numbers for them. Every other
   * field is null and shows as "-".
   */
  public static HomologacaoProdutoResumoVO createNew(String situacao) {
    return new HomologacaoProdutoResumoVO(null, null, null, situacao, null, null, 0L, 0L, null, null);
  }

  public HomologacaoProdutoResumoVO(String produto, String codigo, String codigoAdicional,
                                    String situacao, Date primeiraVisita,
                                    Date ultimaVisita, Long totalDiasCorridos,
                                    Long totalVisitas, BigDecimal totalHorasMotor,
                                    BigDecimal totalHorasElevador) {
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

  /**
   * Replaces only the visit count. The dates and hour totals are carried over unchanged.
   */
  public HomologacaoProdutoResumoVO alterarTotalVisitas(Long totalVisitas) {
    return new HomologacaoProdutoResumoVO(this.produto, this.codigo, this.codigoAdicional,
        this.situacao, this.primeiraVisita, this.ultimaVisita,
        this.totalDiasCorridos, totalVisitas, this.totalHorasMotor,
        this.totalHorasElevador);
  }

  /**
   * Resets everything that comes from visits: both dates and both hour totals become null and the
   * count becomes 0. totalDiasCorridos is kept.
   */
  public HomologacaoProdutoResumoVO limparVisitas() {
    return new HomologacaoProdutoResumoVO(this.produto, this.codigo, this.codigoAdicional,
        this.situacao, null, null,
        this.totalDiasCorridos, 0L, null,
        null);
  }

  /**
   * Replaces all five visit-derived values together. totalDiasCorridos is not recalculated from
   * the new dates.
   */
  public HomologacaoProdutoResumoVO atualizarVisitas(Date primeiraVisita, Date ultimaVisita,
                                                     Long totalVisitas, BigDecimal totalHorasMotor,
                                                     BigDecimal totalHorasElevador) {
    return new HomologacaoProdutoResumoVO(this.produto, this.codigo, this.codigoAdicional,
        this.situacao, primeiraVisita, ultimaVisita,
        this.totalDiasCorridos, totalVisitas, totalHorasMotor,
        totalHorasElevador);
  }

  /**
   * Changes the three product identifiers and keeps status, visits and totals.
   */
  public HomologacaoProdutoResumoVO atualizarProduto(String produto, String codigo, String codigoAdicional) {
    return new HomologacaoProdutoResumoVO(produto, codigo, codigoAdicional,
        this.situacao, this.primeiraVisita, this.ultimaVisita,
        this.totalDiasCorridos, this.totalVisitas, this.totalHorasMotor,
        this.totalHorasElevador);
  }

  public HomologacaoProdutoResumoTO toResumoTO() {
    // Null text and dates render as "-"; the two counters pass through as they are. Hour totals
    // are rounded half up to whole hours, so 12.00 becomes "12" and 12.5 becomes "13".
    return new HomologacaoProdutoResumoTO(
      (this.produto == null ? "-" : this.produto),
      (this.codigo == null ? "-" : this.codigo),
      (this.codigoAdicional == null ? "-" : this.codigoAdicional),
      (this.situacao == null ? "-" : this.situacao),
      (this.primeiraVisita == null ? "-" : DateUtil.dateToString(this.primeiraVisita)),
      (this.ultimaVisita == null ? "-" : DateUtil.dateToString(this.ultimaVisita)),
      this.totalDiasCorridos,
      this.totalVisitas,
      (this.totalHorasMotor == null ? "-" : this.totalHorasMotor.setScale(0, RoundingMode.HALF_UP).toString()),
      (this.totalHorasElevador == null ? "-" : this.totalHorasElevador.setScale(0, RoundingMode.HALF_UP).toString())
    );
  }
}
