/*
 * Pairs one OcorrenciaDegenerativa with one Cultura. Besides the two references it carries only a
 * key, an ERP code and wsVersao. Hibernate Envers audits it, and getPK and setPK delegate to the
 * named key accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited 
public class OcorrenciaCultura
  implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public OcorrenciaCultura()
  {
  }//OcorrenciaCultura

  private long idOcorrenciaCultura;

  /**
   * Both references may be null; setting ocorrenciaDegenerativa does not add this object to that
   * side's ocorrenciaCulturaList.
   */
  private OcorrenciaDegenerativa ocorrenciaDegenerativa;
  private Cultura cultura;

  private String codigoERP;
  private long wsVersao;

  public long getPK()
  {
    // Uses the getter, so the IPrimaryKey view and the named key accessors share one field.
    return this.getIdOcorrenciaCultura();
  }//getPK

  public void setPK( final long pkValue )
  {
    this.setIdOcorrenciaCultura( pkValue );
  }//setPK

  public long getIdOcorrenciaCultura() {
    return idOcorrenciaCultura;
  }

  public void setIdOcorrenciaCultura( final long idOcorrenciaCultura ) {
    this.idOcorrenciaCultura = idOcorrenciaCultura;
  }

  public Cultura getCultura() {
    return cultura;
  }

  public void setCultura( final Cultura cultura ) {
    this.cultura = cultura;
  }

  public OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
    return ocorrenciaDegenerativa;
  }

  public void setOcorrenciaDegenerativa(
      final OcorrenciaDegenerativa ocorrenciaDegenerativa )
  {
    this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }//getCodigoERP

  public void setCodigoERP( final String codigoERP ) {
    this.codigoERP = codigoERP;
  }//setCodigoERP

  public long getWsVersao() {
    return this.wsVersao;
  }//getWsVersao

  public void setWsVersao( final long wsVersao ) {
    this.wsVersao = wsVersao;
  }//setWsVersao

}//OcorrenciaCultura
