/*
 * Links one TabelaPrecoProduto entry to a Cultura and a NivelTecnologico and stores the
 * quantidadeRecomendada for that combination, as a Hibernate-mapped bean audited by Envers. getPK
 * and setPK route the generic key to idTabelaPrecoProdCultura. No method here checks that the
 * three references are set or that the combination is unique.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoProdCultura implements IPrimaryKey {

  private static final long serialVersionUID = 1L;
  private String            codigoERP;
  private Cultura           cultura;
  private long              idTabelaPrecoProdCultura;
  private NivelTecnologico  nivelTecnologico;
  /**
   * BigDecimal keeps exactly the value and scale it is given; it is null until set, and no range
   * or sign is enforced here.
   */
  private BigDecimal        quantidadeRecomendada;
  private TabelaPrecoProduto    tabelaPrecoProduto;
  private long              wsVersao;

  /**
   * Delegates to the id getter, so getPK and getIdTabelaPrecoProdCultura always agree.
   */
  @Override
  public long getPK() {
    return getIdTabelaPrecoProdCultura();
  }

  /**
   * Delegates to the id setter, so both key paths write the same field.
   */
  @Override
  public void setPK(final long pkValue) {
    setIdTabelaPrecoProdCultura(pkValue);
  }

  public TabelaPrecoProduto getTabelaPrecoProduto() {
    return this.tabelaPrecoProduto;
  }

  public void setTabelaPrecoProduto(final TabelaPrecoProduto tabelaPrecoProduto) {
    this.tabelaPrecoProduto = tabelaPrecoProduto;
  }

  public Cultura getCultura() {
    return this.cultura;
  }

  public void setCultura(final Cultura cultura) {
    this.cultura = cultura;
  }

  public NivelTecnologico getNivelTecnologico() {
    return this.nivelTecnologico;
  }

  public void setNivelTecnologico(final NivelTecnologico nivelTecnologico) {
    this.nivelTecnologico = nivelTecnologico;
  }

  public BigDecimal getQuantidadeRecomendada() {
    return this.quantidadeRecomendada;
  }

  public void setQuantidadeRecomendada(final BigDecimal quantidadeRecomendada) {
    this.quantidadeRecomendada = quantidadeRecomendada;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getIdTabelaPrecoProdCultura() {
    return this.idTabelaPrecoProdCultura;
  }

  public void setIdTabelaPrecoProdCultura(final long idTabelaPrecoProdCultura) {
    this.idTabelaPrecoProdCultura = idTabelaPrecoProdCultura;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

}
