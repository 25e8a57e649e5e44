/*
 * Holds one TipoArea lookup entry with a description, an sgl string, an ERP code and the idnAtivo
 * flag, audited by Envers and keyed by idTipoArea.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoArea implements IPrimaryKey, IDescricao, IIdnAtivo {

  private static final long serialVersionUID = 1L;
  private String            codigoERP;
  private String            descricao;
  private long              idTipoArea;
  private String            sglTipoArea;
  private long              wsVersao;

  /**
   * Starts at 1 instead of Java's default 0, so a new TipoArea reports 1 from getIdnAtivo.
   */
  private byte idnAtivo = 1;

  /**
   * Reads and writes idTipoArea directly rather than through getIdTipoArea/setIdTipoArea. Both
   * paths touch the same field, so setPK(3) makes getIdTipoArea() return 3.
   */
  @Override
  public long getPK() {
    return this.idTipoArea;
  }

  @Override
  public void setPK(final long pkValue) {
    this.idTipoArea = pkValue;
  }

  public long getIdTipoArea() {
    return this.idTipoArea;
  }

  public void setIdTipoArea(final long idTipoArea) {
    this.idTipoArea = idTipoArea;
  }

  @Override
  public byte getIdnAtivo() {
    return this.idnAtivo;
  }

  public void setIdnAtivo(final byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(final String descricao) {
    this.descricao = descricao;
  }

  public String getSglTipoArea() {
    return this.sglTipoArea;
  }

  public void setSglTipoArea(final String sglTipoArea) {
    this.sglTipoArea = sglTipoArea;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

}
