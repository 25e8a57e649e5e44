package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Changes are tracked by Envers, so new fields here also become part of the revision history.
 */
@Audited
public class UsuarioFilial implements IPrimaryKey,IIdnPadrao {
  private static final long serialVersionUID = 1l;
  
  private long idUsuarioFilial;
  private Usuario usuario;
  private Local localFilial;
  private Segmento segmento;
  private String codigoERP;
  private byte idnPadrao = 0; //Define se a filial é padrão para o usuario
  private long wsVersao;
  
  /**
   * getPK and setPK go through the idUsuarioFilial accessors, so the key and that property always
   * hold the same value.
   */
  public long getPK () {
    return getIdUsuarioFilial();
  }
  
  public void setPK (long pkValue) {
    this.setIdUsuarioFilial(pkValue);
  }
  
  /**
   * @return the usuario
   */
  public Usuario getUsuario () {
    return usuario;
  }
  
  /**
   * @param usuario
   *          the usuario to set
   */
  public void setUsuario (Usuario usuario) {
    this.usuario = usuario;
  }
  
  /**
   * @return the localFilial
   */
  public Local getLocalFilial () {
    return localFilial;
  }
  
  /**
   * @param localFilial
   *          the localFilial to set
   */
  public void setLocalFilial (Local localFilial) {
    this.localFilial = localFilial;
  }
  
  /**
   * @return the segmento
   */
  public Segmento getSegmento () {
    return segmento;
  }
  
  /**
   * @param segmento
   *          the segmento to set
   */
  public void setSegmento (Segmento segmento) {
    this.segmento = segmento;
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
   * @return the idUsuarioFilial
   */
  public long getIdUsuarioFilial () {
    return idUsuarioFilial;
  }
  
  /**
   * @param idUsuarioFilial
   *          the idUsuarioFilial to set
   */
  public void setIdUsuarioFilial (long idUsuarioFilial) {
    this.idUsuarioFilial = idUsuarioFilial;
  }
  
  public byte getIdnPadrao () {
    return idnPadrao;
  }
  
  public void setIdnPadrao (byte idnPadrao) {
    this.idnPadrao = idnPadrao;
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
  
  /**
   * Adapter that exposes a UsuarioFilial through its localFilial, both as key and as description.
   * It compiles only because Local is both an IPrimaryKey and an IDescricao.
   */
  public static class ReturnLocalFilial implements IRetornaIPrimaryKey, IRetornaIDescricao {

    /**
     * Any object that is not a UsuarioFilial throws ClassCastException. A null localFilial is
     * returned as null.
     */
    @Override
    public IPrimaryKey getIPrimaryKey (Object o) {
      return ((UsuarioFilial)o).getLocalFilial();
    }

    @Override
    public IDescricao getIDescricao (Object o) {
      return ((UsuarioFilial)o).getLocalFilial();
    }
    
  }
}
