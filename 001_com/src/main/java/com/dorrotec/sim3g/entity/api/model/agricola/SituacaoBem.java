/*
 * Holds one SituacaoBem lookup entry: a code, an ERP code, a description, an sgl string and the
 * idnAtivo flag. getPK/setPK are mapped onto idSituacaoBem, and Envers audits every property.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class SituacaoBem implements IPrimaryKey, IDescricao, IIdnAtivo {

  private static final long serialVersionUID = 1L;
  private String            codigo;
  private String            codigoERP;
  private String            descricao;
  private long              idSituacaoBem;
  /**
   * Unlike Servico, TipoAnimal and TipoArea, this flag has no initializer, so a new SituacaoBem
   * reports 0 from getIdnAtivo until setIdnAtivo is called.
   */
  private byte              idnAtivo;
  private String            sglSituacaoBem;
  private long              wsVersao;

  public long getIdSituacaoBem() {
    return this.idSituacaoBem;
  }

  public void setIdSituacaoBem(final long idSituacaoBem) {
    this.idSituacaoBem = idSituacaoBem;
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

  /**
   * A plain accessor: this class does not implement ICodigo, so the code is reachable only through
   * the concrete type.
   */
  public String getCodigo() {
    return this.codigo;
  }

  public void setCodigo(final String codigo) {
    this.codigo = codigo;
  }

  public String getSglSituacaoBem() {
    return this.sglSituacaoBem;
  }

  public void setSglSituacaoBem(final String sglSituacaoBem) {
    this.sglSituacaoBem = sglSituacaoBem;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  @Override
  public long getPK() {
    return getIdSituacaoBem();
  }

  /**
   * Writes through setIdSituacaoBem, so setPK and the id setter change the same field.
   */
  @Override
  public void setPK(final long pkValue) {
    setIdSituacaoBem(pkValue);

  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

}
