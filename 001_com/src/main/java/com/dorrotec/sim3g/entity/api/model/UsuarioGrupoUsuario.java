package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers, so changes to this entity are kept as revisions.
 */
@Audited
public class UsuarioGrupoUsuario implements IPrimaryKey
{
	private static final long serialVersionUID = 1l;
	
	/**
	 * The primitive fields start at 0 and the references at null until set.
	 */
	private long idUsuarioGrupoUsuario;
	private Usuario usuario;
	private GrupoUsuario grupoUsuario;
	private String codigoERP;
	private long wsVersao;
              
	/**
	 * getPK and setPK delegate to the idUsuarioGrupoUsuario accessors, so the key and that
	 * property are one value.
	 */
	public long getPK() 
	{
		return this.getIdUsuarioGrupoUsuario();
	}
 
	public void setPK(long pkValue) 
	{
		this.setIdUsuarioGrupoUsuario(pkValue);
	}
	/**
	 * @return long The idUsuarioGrupoUsuario property.
	 */
	public long getIdUsuarioGrupoUsuario() {
		return idUsuarioGrupoUsuario;
	}
	/**
	 * @param idUsuarioGrupoUsuario The idUsuarioGrupoUsuario to set.
	 */
	public void setIdUsuarioGrupoUsuario(long idUsuarioGrupoUsuario) {
		this.idUsuarioGrupoUsuario = idUsuarioGrupoUsuario;
	}
	/**
	 * @return GrupoUsuario The grupoUsuario property.
	 */
	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}
	/**
	 * @param grupoUsuario The grupoUsuario to set.
	 */
	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}
	/**
	 * @return Usuario The usuario property.
	 */
	public Usuario getUsuario() {
		return usuario;
	}
	/**
	 * @param usuario The usuario to set.
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
  /**
   * @return String The codigoERP property.
   */
  public String getCodigoERP () {
    return codigoERP;
  }
  /**
   * @param codigoERP The codigoERP to set.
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
