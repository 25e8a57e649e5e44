/*
 * Audited persistent record that pairs a Usuario with a Local and a TipoVinculoCliente. It holds
 * an idnAprovado byte that starts at 0, an ERP code and a wsVersao number. getPK and setPK
 * delegate to the named id accessors, so both reach idUsuarioLocalAprovacao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * 
 * Classe que aprova cadastro de usuario cliente
 * 
 */

@Audited
public class UsuarioLocalAprovacao implements IPrimaryKey {

  private static final long serialVersionUID = 1l;
  
  private long idUsuarioLocalAprovacao;
  private Local local;
  private Usuario usuario;
  /**
   * Changes only through setIdnAprovado; no method here checks or limits its value.
   */
  private byte idnAprovado = 0;
  private TipoVinculoCliente tipoVinculoCliente;
  private String codigoERP;
  private long wsVersao;
  
  public long getIdUsuarioLocalAprovacao () {
    return idUsuarioLocalAprovacao;
  }

  public void setIdUsuarioLocalAprovacao (long idUsuarioLocalAprovacao) {
    this.idUsuarioLocalAprovacao = idUsuarioLocalAprovacao;
  }

  public byte getIdnAprovado () {
    return idnAprovado;
  }
  
  public TipoVinculoCliente getTipoVinculoCliente () {
    return tipoVinculoCliente;
  }
  
  public void setTipoVinculoCliente (TipoVinculoCliente tipoVinculoCliente) {
    this.tipoVinculoCliente = tipoVinculoCliente;
  }

  public void setIdnAprovado (byte idnAprovado) {
    this.idnAprovado = idnAprovado;
  }

  public Local getLocal () {
    return local;
  }

  public void setLocal (Local local) {
    this.local = local;
  }

  public Usuario getUsuario () {
    return usuario;
  }

  public void setUsuario (Usuario usuario) {
    this.usuario = usuario;
  }

  public String getCodigoERP () {
    return codigoERP;
  }

  public void setCodigoERP (String codigoERP) {
    this.codigoERP = codigoERP;
  }

  @Override
  public long getPK () {
    // Goes through the named getter rather than the field, so a subclass override of that getter
    // would also change the key seen through IPrimaryKey.
    return this.getIdUsuarioLocalAprovacao();
  }

  @Override
  public void setPK (long pkValue) {
    this.setIdUsuarioLocalAprovacao(pkValue);
  }

  public long getWsVersao () {
    return this.wsVersao;
  }

  public void setWsVersao (long versao) {
    this.wsVersao = versao;
  }
  
}
