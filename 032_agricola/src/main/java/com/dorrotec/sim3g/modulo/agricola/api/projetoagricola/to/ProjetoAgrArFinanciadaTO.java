/*
 * Holds the financing data of an area in a serializable bean: key, bank, bank branch, area size,
 * area value and area id. getHashCode uses only the bank, branch, size and value, so the key and
 * area id never change its result. ProjetoAgricolaAreaTO calls it when building its own
 * fingerprint.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProjetoAgrArFinanciadaTO implements Serializable
{
  private String chave;
  private String idBanco;
  private String idAgenciaBancaria;
  private BigDecimal tamanhoArea;
  private BigDecimal valorArea;
  private String idArea;

  public String getChave()
  {
    return chave;
  }

  public void setChave(String chave)
  {
    this.chave = chave;
  }

  public String getIdBanco()
  {
    return idBanco;
  }

  public void setIdBanco(String idBanco)
  {
    this.idBanco = idBanco;
  }

  public String getIdAgenciaBancaria()
  {
    return idAgenciaBancaria;
  }

  public void setIdAgenciaBancaria(String idAgenciaBancaria)
  {
    this.idAgenciaBancaria = idAgenciaBancaria;
  }

  public BigDecimal getTamanhoArea()
  {
    return tamanhoArea;
  }

  public void setTamanhoArea(BigDecimal tamanhoArea)
  {
    this.tamanhoArea = tamanhoArea;
  }

  public BigDecimal getValorArea()
  {
    return valorArea;
  }

  public void setValorArea(BigDecimal valorArea)
  {
    this.valorArea = valorArea;
  }

  public String getIdArea() {
    return idArea;
  }

  public void setIdArea(String idArea) {
    this.idArea = idArea;
  }

  /**
   * Starts at 1, then for each of the four fields multiplies by 31 and adds that field's hash, or
   * 0 when it is null. With all four null the result is 31^4 = 923521. BigDecimal.hashCode depends
   * on scale, so a size of 1.0 and one of 1.00 give different results.
   */
  public int getHashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((idBanco == null) ? 0 : idBanco.hashCode());
    result = prime * result + ((idAgenciaBancaria == null) ? 0 : idAgenciaBancaria.hashCode());
    result = prime * result + ((tamanhoArea == null) ? 0 : tamanhoArea.hashCode());
    result = prime * result + ((valorArea == null) ? 0 : valorArea.hashCode());
    return result;
  }

}
