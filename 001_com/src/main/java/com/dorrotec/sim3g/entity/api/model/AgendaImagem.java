/*
 * Holds one audited image attached to an agenda as raw bytes, with a description, display order,
 * ERP code and web-service version.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

@Audited
public class AgendaImagem implements IPrimaryKey, IDescricao, IOrdem, Serializable {

  private static final long serialVersionUID = 1L;

  private Agenda agenda;
  private String codigoERP;
  private String descricao;
  private long idAgendaImagem;
  /**
   * Kept as the array given, not a copy; getImagem returns that same array, so changing its bytes
   * changes the entity.
   */
  private byte[] imagem;
  /**
   * Has no initializer, so a new image has ordem 0; duplicates are not checked, so two images of
   * one agenda may share an order.
   */
  private long ordem;
  private long wsVersao;

  @Override
  public long getPK() {
    return this.getIdAgendaImagem();
  }

  @Override
  public void setPK(long pkValue) {
    this.setIdAgendaImagem(pkValue);
  }

  public long getIdAgendaImagem() {
    return this.idAgendaImagem;
  }

  public void setIdAgendaImagem(long idAgendaImagem) {
    this.idAgendaImagem = idAgendaImagem;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public byte[] getImagem() {
    return this.imagem;
  }

  public void setImagem(byte[] imagem) {
    this.imagem = imagem;
  }

  public Agenda getAgenda() {
    return this.agenda;
  }

  /**
   * Does not add this image to Agenda.agendaImagemList; that list is set separately.
   */
  public void setAgenda(Agenda agenda) {
    this.agenda = agenda;
  }

  public long getOrdem() {
    return this.ordem;
  }

  public void setOrdem(long ordem) {
    this.ordem = ordem;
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
