/*
 * Holds one TipoAcuracia lookup entry with a description, an sgl string and an ERP code, audited
 * by Envers and keyed by idTipoAcuracia through getPK/setPK. It has no idnAtivo flag, so unlike
 * TipoArea it does not take part in the IIdnAtivo contract.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoAcuracia implements IPrimaryKey, IDescricao {

  private static final long serialVersionUID = 1L;
  private String            codigoERP;
  private String            descricao;
  private long              idTipoAcuracia;
  /**
   * Free-form string; no length or uniqueness rule is applied here.
   */
  private String            sglTipoAcuracia;
  private long              wsVersao;

  /**
   * Delegates to getIdTipoAcuracia, so getPK and the id getter return the same value.
   */
  @Override
  public long getPK() {
    return getIdTipoAcuracia();
  }

  @Override
  public void setPK(final long pkValue) {
    setIdTipoAcuracia(pkValue);
  }

  public long getIdTipoAcuracia() {
    return this.idTipoAcuracia;
  }

  public void setIdTipoAcuracia(final long idTipoAcuracia) {
    this.idTipoAcuracia = idTipoAcuracia;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(final String descricao) {
    this.descricao = descricao;
  }

  public String getSglTipoAcuracia() {
    return this.sglTipoAcuracia;
  }

  public void setSglTipoAcuracia(final String sglTipoAcuracia) {
    this.sglTipoAcuracia = sglTipoAcuracia;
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
