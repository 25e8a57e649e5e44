/*
 * Audited persistent link from one Usuario to a superior Usuario. It carries byte flags for the
 * default, responsible and notification roles and an idnEnviaClient flag, plus an ERP code and a
 * wsVersao number. getPK and setPK use the same idUsuarioHierarquia field as the named id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioHierarquia implements IPrimaryKey, IIdnPadrao {
  
  private static final long serialVersionUID = 1l;
  
  private long idUsuarioHierarquia;
  private Usuario usuario;
  private Usuario usuarioSuperior;
  private byte idnEnviaClient = 1;
  private byte idnPadrao;
  /**
   * Both of these flags start at 0, unlike idnEnviaClient.
   */
  private byte idnUsuarioResponsavel = 0;
  private byte idnUsuarioNotificacao = 0;
  private String codigoERP;
  private long wsVersao;
  
  public long getIdUsuarioHierarquia () {
    return this.idUsuarioHierarquia;
  }
  
  public void setIdUsuarioHierarquia (long idUsuarioHierarquia) {
    this.idUsuarioHierarquia = idUsuarioHierarquia;
  }
  
  public long getPK () {
    return this.idUsuarioHierarquia;
  }
  
  public void setPK (long pkValue) {
    this.idUsuarioHierarquia = pkValue;
  }
  
  public Usuario getUsuario () {
    return this.usuario;
  }
  
  public void setUsuario (Usuario usuario) {
    this.usuario = usuario;
  }
  
  public Usuario getUsuarioSuperior () {
    return this.usuarioSuperior;
  }
  
  public void setUsuarioSuperior (Usuario usuarioSuperior) {
    this.usuarioSuperior = usuarioSuperior;
  }
  
  public byte getIdnEnviaClient () {
    return idnEnviaClient;
  }
  
  /**
   * Boxed overload: a null argument leaves the current value, which is 1 unless set before,
   * instead of failing on unboxing.
   */
  public void setIdnEnviaClient (Byte idnEnviaClient) {
    if (idnEnviaClient != null) this.idnEnviaClient = idnEnviaClient.byteValue();
  }
  
  /**
   * The primitive overload always overwrites, so a byte literal or variable picks this one and not
   * the null-tolerant version.
   */
  public void setIdnEnviaClient (byte idnEnviaClient) {
    this.idnEnviaClient = idnEnviaClient;
  }
  
  /**
   * Inner class that only holds compile-time constants, read as
   * UsuarioHierarquia.IdnEnviaClient.ATIVO without any instance.
   */
  public class IdnEnviaClient {
    public static final byte ATIVO = (byte) 1;
    public static final byte TODOS = (byte) 0;
    public static final byte IGNORAR = (byte) -1;
  }
  
  public byte getIdnPadrao () {
    return idnPadrao;
  }
  
  public void setIdnPadrao (byte idnPadrao) {
    this.idnPadrao = idnPadrao;
  }
  
  public byte getIdnUsuarioResponsavel () {
    return idnUsuarioResponsavel;
  }
  
  public void setIdnUsuarioResponsavel (byte idnUsuarioResponsavel) {
    this.idnUsuarioResponsavel = idnUsuarioResponsavel;
  }
  
  public byte getIdnUsuarioNotificacao () {
    return idnUsuarioNotificacao;
  }
  
  public void setIdnUsuarioNotificacao (byte idnUsuarioNotificacao) {
    this.idnUsuarioNotificacao = idnUsuarioNotificacao;
  }
  
  /**
   * @return the codigoERP
   */
  public String getCodigoERP () {
    return codigoERP;
  }
  
  /**
   * @param codigoERP
   *          the codigoERP to set
   */
  public void setCodigoERP (String codigoERP) {
    this.codigoERP = codigoERP;
  }
  
  /**
   * @return the wsVersao
   */
  public long getWsVersao () {
    return wsVersao;
  }
  
  /**
   * @param wsVersao
   *          the wsVersao to set
   */
  public void setWsVersao (long wsVersao) {
    this.wsVersao = wsVersao;
  }
  
}
