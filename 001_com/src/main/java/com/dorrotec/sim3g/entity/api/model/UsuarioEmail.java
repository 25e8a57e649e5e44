/*
 * Audited persistent record that ties one email address to a Usuario, with a byte idnPadrao flag,
 * a note, an ERP code and a wsVersao number. The generic key methods and the named id methods read
 * and write the same idUsuarioEmail field, so either pair works for code that handles entities
 * through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

/**
 * Tabela que armazena os emails do usuario
 */
@Audited
public class UsuarioEmail implements IPrimaryKey,IIdnPadrao, Serializable {
  private static final long serialVersionUID = 5605855657320961409L;
  private long idUsuarioEmail;
  private String email;
  private Usuario usuario;
  /**
   * Exposed through IIdnPadrao; it starts at 0 until setIdnPadrao is called.
   */
  private byte idnPadrao;
  private String observacao;
  private String codigoERP;
  private long wsVersao;
  
  /**
   * Reads the field directly instead of going through getIdUsuarioEmail, so both getters return
   * the same value only because they use one field.
   */
  public long getPK () {
    return idUsuarioEmail;
  }
  
  public void setPK (long pkValue) {
    this.idUsuarioEmail = pkValue;
  }
  
  public byte getIdnPadrao(){
    return idnPadrao;
  }
  
  /**
   * @return the idUsuarioEmail
   */
  public long getIdUsuarioEmail () {
    return idUsuarioEmail;
  }

  /**
   * @param idUsuarioEmail the idUsuarioEmail to set
   */
  public void setIdUsuarioEmail (long idUsuarioEmail) {
    this.idUsuarioEmail = idUsuarioEmail;
  }

  /**
   * @return the email
   */
  public String getEmail () {
    return email;
  }

  /**
   * @param email the email to set
   */
  public void setEmail (String email) {
    this.email = email;
  }

  public void setIdnPadrao(byte idnPadrao){
    this.idnPadrao = idnPadrao;
  }
  
  public void setUsuario(Usuario usuario){
    this.usuario = usuario;
  }
  
  public Usuario getUsuario(){
    return usuario;
  }

  public String getObservacao () {
    return observacao;
  }

  public void setObservacao (String observacao) {
    this.observacao = observacao;
  }

  public String getCodigoERP () {
    return codigoERP;
  }

  public void setCodigoERP (String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao () {
    return wsVersao;
  }

  public void setWsVersao (long wsVersao) {
    this.wsVersao = wsVersao;
  }

}
