package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers records a revision of every change to this entity, so each field added here also becomes
 * part of its audit history.
 */
@Audited
public class UsuarioDispositivo implements IPrimaryKey {
  
  private static final long serialVersionUID = 1l;
  
  private long idUsuarioDispositivo;
  private LicencaUsuario licencaUsuario;
  private Dispositivo dispositivo;
  /**
   * Both idn flags are primitive bytes and start at 0 until set; they have no null state.
   */
  private byte idnPrincipal;
  private byte idnPermitirAcesso;
  /**
   * The Date getters and setters store and return the same instance without copying, so changing a
   * returned Date changes this entity. Both dates stay null until set.
   */
  private Date dataAtivacao;
  private Date dataDesativacao;
  private String observacao;
  private String codigoERP;
  private long wsVersao;
  
  /**
   * The primary key is idUsuarioDispositivo itself: getPK and setPK read and write that same
   * field, so setting either one changes both.
   */
  public long getPK () {
    return this.getIdUsuarioDispositivo();
  }
  
  public void setPK (long pkValue) {
    this.setIdUsuarioDispositivo(pkValue);
  }
  
  /**
   * @return the idUsuarioDispositivo
   */
  public long getIdUsuarioDispositivo () {
    return idUsuarioDispositivo;
  }
  
  /**
   * @param idUsuarioDispositivo
   *          the idUsuarioDispositivo to set
   */
  public void setIdUsuarioDispositivo (long idUsuarioDispositivo) {
    this.idUsuarioDispositivo = idUsuarioDispositivo;
  }
  
  /**
   * @return the licencaUsuario
   */
  public LicencaUsuario getLicencaUsuario () {
    return licencaUsuario;
  }
  
  /**
   * @param licencaUsuario
   *          the licencaUsuario to set
   */
  public void setLicencaUsuario (LicencaUsuario licencaUsuario) {
    this.licencaUsuario = licencaUsuario;
  }
  
  /**
   * @return the dispositivo
   */
  public Dispositivo getDispositivo () {
    return dispositivo;
  }
  
  /**
   * @param dispositivo
   *          the dispositivo to set
   */
  public void setDispositivo (Dispositivo dispositivo) {
    this.dispositivo = dispositivo;
  }
  
  /**
   * @return the idnPrincipal
   */
  public byte getIdnPrincipal () {
    return idnPrincipal;
  }
  
  /**
   * @param idnPrincipal
   *          the idnPrincipal to set
   */
  public void setIdnPrincipal (byte idnPrincipal) {
    this.idnPrincipal = idnPrincipal;
  }
  
  /**
   * @return the idnPermitirAcesso
   */
  public byte getIdnPermitirAcesso () {
    return idnPermitirAcesso;
  }
  
  /**
   * @param idnPermitirAcesso
   *          the idnPermitirAcesso to set
   */
  public void setIdnPermitirAcesso (byte idnPermitirAcesso) {
    this.idnPermitirAcesso = idnPermitirAcesso;
  }
  
  /**
   * @return the dataAtivacao
   */
  public Date getDataAtivacao () {
    return dataAtivacao;
  }
  
  /**
   * @param dataAtivacao
   *          the dataAtivacao to set
   */
  public void setDataAtivacao (Date dataAtivacao) {
    this.dataAtivacao = dataAtivacao;
  }
  
  /**
   * @return the dataDesativacao
   */
  public Date getDataDesativacao () {
    return dataDesativacao;
  }
  
  /**
   * @param dataDesativacao
   *          the dataDesativacao to set
   */
  public void setDataDesativacao (Date dataDesativacao) {
    this.dataDesativacao = dataDesativacao;
  }
  
  /**
   * @return the observacao
   */
  public String getObservacao () {
    return observacao;
  }
  
  /**
   * @param observacao
   *          the observacao to set
   */
  public void setObservacao (String observacao) {
    this.observacao = observacao;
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
