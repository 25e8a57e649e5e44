/*
 * Records one accuracy entry for a Local as a mutable bean: a TipoAcuracia, a value as text, an
 * address text, a date, an ERP code and wsVersao. getPK and setPK delegate to the named key
 * accessors, so the IPrimaryKey view and the bean view share one field. Hibernate Envers audits
 * the class, and no accessor checks its input.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited 
public class LocalPontoGpsAcuracia
  implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public LocalPontoGpsAcuracia()
  {
  }//LocalPontoGpsAcuracia

  private long idLocalPontoGpsAcuracia;

  private Date data;

  /**
   * Held as a String, so no numeric format or range is enforced; any parsing is up to callers.
   */
  private String valor;
  private String endereco;

  /**
   * Local comes from the parent model package, not from agricola; both references start null.
   */
  private Local local;
  private TipoAcuracia tipoAcuracia;

  private String codigoERP;
  private long wsVersao;

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#getPK() */
  public long getPK()
  {
    // Goes through the getter rather than the field, so a subclass overriding
    // getIdLocalPontoGpsAcuracia also changes what getPK returns; setPK below does the same with
    // the setter.
    return this.getIdLocalPontoGpsAcuracia();
  }//getPK

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long) */
  public void setPK( final long pkValue )
  {
    this.setIdLocalPontoGpsAcuracia( pkValue );
  }//setPK

  public long getIdLocalPontoGpsAcuracia() {
    return idLocalPontoGpsAcuracia;
  }//getIdLocalPontoGpsAcuracia

  public void setIdLocalPontoGpsAcuracia( final long idLocalPontoGpsAcuracia )
  {
    this.idLocalPontoGpsAcuracia = idLocalPontoGpsAcuracia;
  }//setIdLocalPontoGpsAcuracia

  public Local getLocal() {
    return local;
  }//getLocal

  public void setLocal( final Local local ) {
    this.local = local;
  }//setLocal

  public TipoAcuracia getTipoAcuracia() {
    return tipoAcuracia;
  }//getTipoAcuracia

  public void setTipoAcuracia( final TipoAcuracia tipoAcuracia ) {
    this.tipoAcuracia = tipoAcuracia;
  }//setTipoAcuracia

  public String getValor() {
    return valor;
  }//getValor

  public void setValor( final String valor ) {
    this.valor = valor;
  }//setValor

  public String getEndereco() {
    return this.endereco;
  }//getEndereco

  public void setEndereco( final String endereco ) {
    this.endereco = endereco;
  }//setEndereco

  public Date getData() {
    return this.data;
  }//getData

  public void setData( final Date data ) {
    this.data = data;
  }//setData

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

}//LocalPontoGpsAcuracia
