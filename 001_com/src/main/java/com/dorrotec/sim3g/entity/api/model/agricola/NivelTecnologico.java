/*
 * Describes one NivelTecnologico entry with a key, a descricao, a short sgl code, a codigo, an ERP
 * code, an idnAtivo flag and wsVersao, usable through IIdnAtivo, IDescricao and IPrimaryKey. getPK
 * and setPK delegate to the named key accessors. The nested SglNivelTecnologico class groups four
 * String constants, and Hibernate Envers audits the entity.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited 
public class NivelTecnologico
  implements IIdnAtivo, IDescricao, IPrimaryKey
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public NivelTecnologico()
  {
  }//NivelTecnologico

  private long idNivelTecnologico;
  /**
   * Starts at 1, unlike the flag in NivelComprometimento, which defaults to 0.
   */
  private byte idnAtivo = 1;

  private String descricao;
  /**
   * Free text; the setter does not compare it with the SglNivelTecnologico constants, so any
   * String is stored.
   */
  private String sglNivelTecnologico;

  private String codigoERP;
  /**
   * Separate from codigoERP; neither setter touches the other field.
   */
  private String codigo;

  public long getIdNivelTecnologico() {
    return idNivelTecnologico;
  }

  public void setIdNivelTecnologico( final long idNivelTecnologico ) {
    this.idNivelTecnologico = idNivelTecnologico;
  }

  public byte getIdnAtivo() {
    return idnAtivo;
  }

  public void setIdnAtivo( final byte idnAtivo ) {
    this.idnAtivo = idnAtivo;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao( final String descricao ) {
    this.descricao = descricao;
  }

  public String getSglNivelTecnologico() {
    return sglNivelTecnologico;
  }

  public void setSglNivelTecnologico( final String sglNivelTecnologico ) {
    this.sglNivelTecnologico = sglNivelTecnologico;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP( final String codigoERP ) {
    this.codigoERP = codigoERP;
  }

  public long getPK()
  {
    // Reads through getIdNivelTecnologico, so the IPrimaryKey view and the named getter share one
    // field.
    return this.getIdNivelTecnologico();
  }//getPK

  public void setPK( final long pkValue )
  {
    this.setIdNivelTecnologico( pkValue );
  }//setPK

  /**
   * Declared below the methods around it; field placement has no effect on behavior.
   */
  private long wsVersao;

  public long getWsVersao() {
    return this.wsVersao;
  }//getWsVersao

  public void setWsVersao( final long wsVersao ) {
    this.wsVersao = wsVersao;
  }//setWsVersao

  public String getCodigo() {
    return codigo;
  }//getCodigo

  public void setCodigo( final String codigo ) {
    this.codigo = codigo;
  }//setCodigo

  /***********************************************/
  /**** CLASSE INTERNA COM AS CONSTANTES DE SGL
  /***********************************************/
  public class SglNivelTecnologico
  {
    /**
     * These are compile-time String constants, so they can be read as
     * NivelTecnologico.SglNivelTecnologico.ALTO without any instance, even though the nested class
     * is not static; comparing them with a stored sglNivelTecnologico needs equals rather than ==.
     */
    public final static String INDEFINIDO = "NI";
    public final static String ALTO = "NA";
    public final static String MEDIO = "NM";
    public final static String BAIXO = "NB";
  }//SglNivelTecnologico

}//NivelTecnologico
