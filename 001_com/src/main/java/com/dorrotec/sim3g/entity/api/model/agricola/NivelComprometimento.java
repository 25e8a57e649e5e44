/*
 * Describes one lookup entry with a key, a descricao, an idnAtivo byte flag, an ERP code and
 * wsVersao. It exposes these through IPrimaryKey, IIdnAtivo and IDescricao so generic code can
 * handle it. getPK and setPK delegate to the named key accessors, and Hibernate Envers audits the
 * class.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited 
public class NivelComprometimento
  implements IPrimaryKey, IIdnAtivo, IDescricao
{
  private static final long serialVersionUID = 1L;

  /**
   * DEFAULT CONSTRUCTOR.
   */
  public NivelComprometimento()
  {
  }//NivelComprometimento

  private long idNivelComprometimento;
  /**
   * No initializer, so a new instance starts at 0, whereas NivelTecnologico and
   * OcorrenciaDegenerativa start their idnAtivo at 1.
   */
  private byte idnAtivo;

  private String descricao;

  private String codigoERP;
  private long wsVersao;

  public long getPK()
  {
    // Delegates to the getter, so getPK and getIdNivelComprometimento report the same field; setPK
    // below likewise writes through the setter.
    return this.getIdNivelComprometimento();
  }//getPK

  public void setPK( final long pkValue )
  {
    this.setIdNivelComprometimento( pkValue );
  }//setPK

  public long getIdNivelComprometimento() {
    return idNivelComprometimento;
  }

  public void setIdNivelComprometimento( final long idNivelComprometimento ) {
    this.idNivelComprometimento = idNivelComprometimento;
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

}//NivelComprometimento
