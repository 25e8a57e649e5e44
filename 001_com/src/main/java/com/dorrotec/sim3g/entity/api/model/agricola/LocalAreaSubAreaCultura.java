/*
 * Links one LocalAreaSubArea to a Cultura and a NivelTecnologico as a mutable bean, with a date,
 * notes, a separate integration note, the Usuario involved, an ERP code and wsVersao. Accessors
 * only read or store fields, and Hibernate Envers audits the class. Setting localAreaSubArea here
 * does not touch any list held by LocalAreaSubArea, so keeping both sides consistent is up to the
 * caller.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LocalAreaSubAreaCultura
  implements IPrimaryKey
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public LocalAreaSubAreaCultura()
  {
  }//LocalAreaSubAreaCultura

  /**
   * Key read and written both by getPK/setPK and by the named accessors; 0 until assigned.
   */
  private long idLocalAreaSubAreaCultura;
  /**
   * Explicit start at 0, matching the field of the same name in LocalAreaSubArea.
   */
  private byte idnExportaDoErp = 0;

  private Date data;

  private String observacao;

  /**
   * Plain references with no null checks; each may stay null after construction.
   */
  private LocalAreaSubArea localAreaSubArea;
  private Cultura cultura;
  private NivelTecnologico nivelTecnologico;
  private Usuario usuario;

  private String codigoERP;
  private long wsVersao;

  /**
   * Kept apart from observacao; neither setter changes the other field.
   */
  private String observacaoIntegracao;

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#getPK() */
  public long getPK()
  {
    // Reads the field directly rather than through getIdLocalAreaSubAreaCultura, so both return
    // the same stored value.
    return this.idLocalAreaSubAreaCultura;
  }//getPK

  /* (non-Javadoc)
   * 
   * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long) */
  public void setPK( final long pkValue )
  {
    // Writes the same field as setIdLocalAreaSubAreaCultura; whichever runs last wins.
    this.idLocalAreaSubAreaCultura = pkValue;
  }//setPK

  public long getIdLocalAreaSubAreaCultura() {
    return idLocalAreaSubAreaCultura;
  }//getIdLocalAreaSubAreaCultura

  public void setIdLocalAreaSubAreaCultura( final long idLocalAreaSubAreaCultura )
  {
    this.idLocalAreaSubAreaCultura = idLocalAreaSubAreaCultura;
  }//setIdLocalAreaSubAreaCultura

  public byte getIdnExportaDoErp() {
    return idnExportaDoErp;
  }//getIdnExportaDoErp

  public void setIdnExportaDoErp( final byte idnExportaDoErp ) {
    this.idnExportaDoErp = idnExportaDoErp;
  }//setIdnExportaDoErp

  public Date getData() {
    return data;
  }//getData

  public void setData( final Date data ) {
    this.data = data;
  }//setData

  public String getObservacao() {
    return observacao;
  }//getObservacao

  public void setObservacao( final String observacao ) {
    this.observacao = observacao;
  }//setObservacao

  public LocalAreaSubArea getLocalAreaSubArea() {
    return localAreaSubArea;
  }//getLocalAreaSubArea

  public void setLocalAreaSubArea( final LocalAreaSubArea localAreaSubArea ) {
    this.localAreaSubArea = localAreaSubArea;
  }//setLocalAreaSubArea

  public Cultura getCultura() {
    return cultura;
  }//getCultura

  public void setCultura( final Cultura cultura ) {
    this.cultura = cultura;
  }//setCultura

  public NivelTecnologico getNivelTecnologico() {
    return nivelTecnologico;
  }//getNivelTecnologico

  public void setNivelTecnologico( final NivelTecnologico nivelTecnologico ) {
    this.nivelTecnologico = nivelTecnologico;
  }//setNivelTecnologico

  public Usuario getUsuario() {
    return usuario;
  }//getUsuario

  public void setUsuario( final Usuario usuario ) {
    this.usuario = usuario;
  }//setUsuario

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

  public String getObservacaoIntegracao() {
    return observacaoIntegracao;
  }//getObservacaoIntegracao

  public void setObservacaoIntegracao( final String observacaoIntegracao ) {
    this.observacaoIntegracao = observacaoIntegracao;
  }//setObservacaoIntegracao

}//LocalAreaSubAreaCultura
