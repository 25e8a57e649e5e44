/*
 * Holds one lead attachment in memory: the file name and bytes, the record date and time, the
 * owning lead and stage, and the user as a ComboTO. The factory and the repository in this package
 * read and write its package-visible fields directly.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class LeadAnexoEntity implements IEntity<LeadAnexoEntity>
{
  /**
   * A value of 0 means unsaved: add then creates a new record and writes the saved record's key
   * back here.
   */
  long   pk;
  String nomeArquivo;
  byte[] arquivo;
  Date   data;
  String hora;
  
  Long lead;
  /**
   * This is a primitive, so 0 means no stage; add links a stage only when this is non-zero.
   */
  long leadEtapa;
  ComboTO usuario;
  
  public LeadAnexoEntity(){}

  /**
   * leadEtapa is unboxed into the long field, so passing null throws NullPointerException.
   */
  public LeadAnexoEntity( long pk, String nomeArquivo, byte[] arquivo, Date data, String hora, Long lead, Long leadEtapa, ComboTO usuario )
  {
    this.pk = pk;
    this.nomeArquivo = nomeArquivo;
    this.arquivo = arquivo;
    this.data = data;
    this.hora = hora;
    this.lead = lead;
    this.leadEtapa = leadEtapa;
    this.usuario = usuario;
  }

  public long getPk()
  {
    return pk;
  }

  public void setPk( long pk )
  {
    this.pk = pk;
  }

  public String getNomeArquivo()
  {
    return nomeArquivo;
  }

  public void setNomeArquivo( String nomeArquivo )
  {
    this.nomeArquivo = nomeArquivo;
  }

  public byte[] getArquivo()
  {
    return arquivo;
  }

  public void setArquivo( byte[] arquivo )
  {
    this.arquivo = arquivo;
  }

  public Date getData()
  {
    return data;
  }

  public void setData( Date data )
  {
    this.data = data;
  }

  public String getHora()
  {
    return hora;
  }

  public void setHora( String hora )
  {
    this.hora = hora;
  }

  public Long getLead()
  {
    return lead;
  }

  public void setLead( Long lead )
  {
    this.lead = lead;
  }

  public ComboTO getUsuario()
  {
    return usuario;
  }

  public void setUsuario( ComboTO usuario )
  {
    this.usuario = usuario;
  }
  
  public long getLeadEtapa()
  {
    return leadEtapa;
  }

  public void setLeadEtapa( long leadEtapa )
  {
    this.leadEtapa = leadEtapa;
  }
  
  /**
   * Sets every field except pk and stamps data and hora with the current date and time from
   * DateUtil and TimeUtils. idLeadEtapa is unboxed, so it must not be null.
   */
  public void toEntity(Long idLead, Long idLeadEtapa, Long idTipoOportunidadeEtapa, String nomeArquivo, byte[] arquivo, ComboTO usuario)
  {
    this.lead = idLead;
    this.leadEtapa = idLeadEtapa;
    this.nomeArquivo = nomeArquivo;
    this.arquivo = arquivo;
    this.data = DateUtil.newDate();
    this.hora = TimeUtils.newTime();
    this.usuario = usuario;
  }

  @Override
  public Identity<LeadAnexoEntity> getId()
  {
    return new Identity<LeadAnexoEntity>(this.pk);
  }

  
}
