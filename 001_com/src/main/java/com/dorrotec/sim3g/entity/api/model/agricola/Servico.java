/*
 * Holds one service catalog record as a plain bean mapped by Hibernate and tracked by Envers. Each
 * property is a field with a getter and setter, and getPK/setPK route the generic primary-key
 * contract to idServico. The list of ServicoRealizado entries is marked @NotAudited on its getter,
 * so Envers revisions of a Servico leave that collection out. Pricing is carried by valorServico,
 * valorHoraServico and the idnCalculaValorPorHora byte, which this class only stores and never
 * reads or combines.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Servico implements IPrimaryKey, IIdnAtivo, IDescricao, ICodigo {

  private static final long serialVersionUID = 1L;
  private String            codigo;
  private String            codigoERP;
  private String            descricao;
  private Estagio           estagioPosterior;
  private long              idServico;
  private byte              idnCalculaValorPorHora;
  /**
   * Kept as a raw List; getServicoRealizadoList hands it back typed as List<ServicoRealizado>
   * without any check, so the element type depends on what was passed to setServicoRealizadoList.
   */
  private List              servicoRealizadoList;
  private String            tempoMinimoHoraInteira;
  private TipoServico       tipoServico;
  /**
   * valorHoraServico, valorServico and tempoMinimoHoraInteira are null until set, and no format,
   * sign or range is enforced on them here.
   */
  private BigDecimal        valorHoraServico;
  private BigDecimal        valorServico;
  private long              wsVersao;

  /**
   * Starts at 1 instead of Java's default 0, so a freshly built Servico reports 1 from getIdnAtivo
   * until setIdnAtivo changes it.
   */
  private byte idnAtivo = 1;

  /**
   * Delegates to getIdServico, so the generic key and idServico are one value: after setPK(7),
   * both getPK and getIdServico return 7.
   */
  @Override
  public long getPK() {
    return getIdServico();
  }

  @Override
  public void setPK(final long pkValue) {
    setIdServico(pkValue);
  }

  public long getIdServico() {
    return this.idServico;
  }

  public void setIdServico(final long idServico) {
    this.idServico = idServico;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(final String descricao) {
    this.descricao = descricao;
  }

  @Override
  public String getCodigo() {
    return this.codigo;
  }

  public void setCodigo(final String codigo) {
    this.codigo = codigo;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  @Override
  public byte getIdnAtivo() {
    return this.idnAtivo;
  }

  public void setIdnAtivo(final byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  public TipoServico getTipoServico() {
    return this.tipoServico;
  }

  public void setTipoServico(final TipoServico tipoServico) {
    this.tipoServico = tipoServico;
  }

  @NotAudited
  public List<ServicoRealizado> getServicoRealizadoList() {
    return this.servicoRealizadoList;
  }

  public void setServicoRealizadoList(final List servicoRealizadoList) {
    this.servicoRealizadoList = servicoRealizadoList;
  }

  public Estagio getEstagioPosterior() {
    return this.estagioPosterior;
  }

  public void setEstagioPosterior(final Estagio estagioPosterior) {
    this.estagioPosterior = estagioPosterior;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

  public BigDecimal getValorServico() {
    return this.valorServico;
  }

  public void setValorServico(final BigDecimal valorServico) {
    this.valorServico = valorServico;
  }

  public byte getIdnCalculaValorPorHora() {
    return this.idnCalculaValorPorHora;
  }

  public void setIdnCalculaValorPorHora(final byte idnCalculaValorPorHora) {
    this.idnCalculaValorPorHora = idnCalculaValorPorHora;
  }

  public String getTempoMinimoHoraInteira() {
    return this.tempoMinimoHoraInteira;
  }

  public void setTempoMinimoHoraInteira(final String tempoMinimoHoraInteira) {
    this.tempoMinimoHoraInteira = tempoMinimoHoraInteira;
  }

  public BigDecimal getValorHoraServico() {
    return this.valorHoraServico;
  }

  public void setValorHoraServico(final BigDecimal valorHoraServico) {
    this.valorHoraServico = valorHoraServico;
  }

}
