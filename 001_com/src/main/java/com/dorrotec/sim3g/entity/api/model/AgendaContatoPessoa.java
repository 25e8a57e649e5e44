/*
 * Audited link row tying one Agenda to one ContatoPessoa, with its own key, ERP code and
 * web-service version.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaContatoPessoa implements IPrimaryKey, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Setting agenda here does not add this row to Agenda.agendaContatoPessoaList; each side is
   * assigned separately, and either reference may be null.
   */
  private Agenda agenda;
  private String codigoERP;
  private ContatoPessoa contatoPessoa;
  private long idAgendaContatoPessoa;
  private long wsVersao;

  @Override
  public long getPK() {
    // getPK and setPK pass through the id accessors, so the key has a single storage place.
    return this.getIdAgendaContatoPessoa();
  }

  @Override
  public void setPK(long pkValue) {
    this.setIdAgendaContatoPessoa(pkValue);
  }

  public long getIdAgendaContatoPessoa() {
    return this.idAgendaContatoPessoa;
  }

  public void setIdAgendaContatoPessoa(long idAgendaContatoPessoa) {
    this.idAgendaContatoPessoa = idAgendaContatoPessoa;
  }

  public Agenda getAgenda() {
    return this.agenda;
  }

  public void setAgenda(Agenda agenda) {
    this.agenda = agenda;
  }

  public ContatoPessoa getContatoPessoa() {
    return this.contatoPessoa;
  }

  public void setContatoPessoa(ContatoPessoa contatoPessoa) {
    this.contatoPessoa = contatoPessoa;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(long wsVersao) {
    this.wsVersao = wsVersao;
  }
}
