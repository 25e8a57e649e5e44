/*
 * Describes one audited agenda classification with a description, code, ERP code, active and
 * default flags, a web-service version and a list of agendas. The agenda list here is maintained
 * separately from Agenda.agendaClassificacao, so adding an agenda does not update the other side.
 * The list getter is marked @NotAudited, so Envers is told to keep it out of audit revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class AgendaClassificacao implements IPrimaryKey, IDescricao, IIdnAtivo {

  private static final long serialVersionUID = 1L;
  
  private long idAgendaClassificacao;
  /**
   * Defaults to 1; the Byte overload of setIdnAtivo keeps this value when given null, so a new
   * instance after setIdnAtivo((Byte) null) still returns 1.
   */
  private byte idnAtivo = 1;
  private byte idnPadrao;
  private String descricao;
  private String codigoERP;
  private List agendaList;
  private String sglAgendaClassificacao;
  private long wsVersao;

  public long getIdAgendaClassificacao() {
    return this.idAgendaClassificacao;
  }

  public void setIdAgendaClassificacao(long idAgendaClassificacao) {
    this.idAgendaClassificacao = idAgendaClassificacao;
  }

  @Override
  public byte getIdnAtivo() {
    return this.idnAtivo;
  }

  /**
   * Null-tolerant overload for boxed input: a non-null value is unboxed and stored, while null is
   * ignored instead of resetting the flag to 0.
   */
  public void setIdnAtivo(Byte idnAtivo) {
    if (idnAtivo != null) {
      this.idnAtivo = idnAtivo.byteValue();
    }
  }

  public void setIdnAtivo(byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }

  public byte getIdnPadrao() {
    return this.idnPadrao;
  }

  public void setIdnPadrao(byte idnPadrao) {
    this.idnPadrao = idnPadrao;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(String codigoERP) {
    this.codigoERP = codigoERP;
  }

  /**
   * Creates the list on the first add when none was set. It does not set this classification on
   * the agenda.
   */
  public void addAgenda(Agenda agenda) {
    if (this.agendaList == null) {
      // Starts with capacity 1 and grows as ArrayList does; if setAgendaList already supplied a
      // list, add writes into that caller's list instead.
      this.agendaList = new ArrayList(1);
    }
    this.agendaList.add(agenda);
  }

  @NotAudited
  public List getAgendaList() {
    return this.agendaList;
  }

  public void setAgendaList(List agendaList) {
    this.agendaList = agendaList;
  }

  @Override
  public long getPK() {
    // getPK and setPK go through the id getter and setter, so an override of either also changes
    // the primary-key behaviour.
    return this.getIdAgendaClassificacao();
  }

  @Override
  public void setPK(long pkValue) {
    this.setIdAgendaClassificacao(pkValue);
  }

  public String getSglAgendaClassificacao() {
    return this.sglAgendaClassificacao;
  }

  public void setSglAgendaClassificacao(String sglAgendaClassificacao) {
    this.sglAgendaClassificacao = sglAgendaClassificacao;
  }
  
  public long getWsVersao() {
    return this.wsVersao;
  }
  
  public void setWsVersao(long wsVersao) {
    this.wsVersao = wsVersao;
  }
  
}
