package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers keeps the revision history of this entity.
 */
@Audited
public class UsuarioHorarioLaboral implements IPrimaryKey {
  
  private static final long serialVersionUID = 1l;
  
  /**
   * The id and wsVersao start at 0, and the references at null until set.
   */
  private long idUsuarioHorarioLaboral;
  private HorarioLaboral horarioLaboral;
  private Usuario usuario;
  /**
   * Defaults to 1, not 0: a new instance carries idnBloquearAcesso = 1 unless setIdnBloquearAcesso
   * is called.
   */
  private byte idnBloquearAcesso = 1;
  private String codigoERP;
  private long wsVersao;
  
  /**
   * getPK and setPK delegate to the idUsuarioHorarioLaboral accessors, so both name one value.
   */
  public long getPK () {
    return this.getIdUsuarioHorarioLaboral();
  }
  
  public void setPK (long pkValue) {
    this.setIdUsuarioHorarioLaboral(pkValue);
  }
  
  /**
   * @return long The idUsuarioHorarioLaboral property.
   */
  public long getIdUsuarioHorarioLaboral () {
    return idUsuarioHorarioLaboral;
  }
  
  /**
   * @param idUsuarioHorarioLaboral
   *          The idUsuarioHorarioLaboral to set.
   */
  public void setIdUsuarioHorarioLaboral (long idUsuarioHorarioLaboral) {
    this.idUsuarioHorarioLaboral = idUsuarioHorarioLaboral;
  }
  
  /**
   * @return HorarioLaboral The horarioLaboral property.
   */
  public HorarioLaboral getHorarioLaboral () {
    return horarioLaboral;
  }
  
  /**
   * @param horarioLaboral
   *          The horarioLaboral to set.
   */
  public void setHorarioLaboral (HorarioLaboral horarioLaboral) {
    this.horarioLaboral = horarioLaboral;
  }
  
  /**
   * @return byte The idnBloquearAcesso property.
   */
  public byte getIdnBloquearAcesso () {
    return idnBloquearAcesso;
  }
  
  /**
   * @param idnBloquearAcesso
   *          The idnBloquearAcesso to set.
   */
  public void setIdnBloquearAcesso (byte idnBloquearAcesso) {
    this.idnBloquearAcesso = idnBloquearAcesso;
  }
  
  /**
   * @return Usuario The usuario property.
   */
  public Usuario getUsuario () {
    return usuario;
  }
  
  /**
   * @param usuario
   *          The usuario to set.
   */
  public void setUsuario (Usuario usuario) {
    this.usuario = usuario;
  }
  
  /**
   * @return String The codigoERP property.
   */
  public String getCodigoERP () {
    return codigoERP;
  }
  
  /**
   * @param codigoERP
   *          The codigoERP to set.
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
   * @param wsVersao the wsVersao to set
   */
  public void setWsVersao (long wsVersao) {
    this.wsVersao = wsVersao;
  }
  
}
