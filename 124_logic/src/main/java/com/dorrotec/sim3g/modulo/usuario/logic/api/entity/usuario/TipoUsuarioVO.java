/*
 * Pairs a user-type code with its description, used to build and search a user's list of types.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

public class TipoUsuarioVO
{
  private String sglTipoUsuario;
  private String descricao;
  
  public TipoUsuarioVO(String sglTipoUsuario, String descricao)
  {
    this.sglTipoUsuario = sglTipoUsuario;
    this.descricao = descricao;
  }
  
  public String getSglTipoUsuario()
  {
    return sglTipoUsuario;
  }
  
  public String getDescricao()
  {
    return descricao;
  }
  
}
