package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioPesquisa implements IPrimaryKey, Cloneable
{
  private static final long serialVersionUID = 1l;
  
  private long         idUsuarioPesquisa;
  private Pesquisa     pesquisa;
  private Usuario      usuario;
  private GrupoUsuario grupoUsuario;
  private String       codigoERP;
  private long          wsVersao;
  private PerfilAcesso perfilAcesso;
              
	/**
	 * getPK and setPK act directly on idUsuarioPesquisa.
	 */
	public long getPK()
	{
		return this.idUsuarioPesquisa;
	}
 
	public void setPK(long pkValue)
	{
		this.idUsuarioPesquisa = pkValue;
	}
	/**
	 * @return long The idUsuarioPesquisa property.
	 */
	public long getIdUsuarioPesquisa() {
		return idUsuarioPesquisa;
	}
	/**
	 * @param idUsuarioPesquisa The idUsuarioPesquisa to set.
	 */
	public void setIdUsuarioPesquisa(long idUsuarioPesquisa) {
		this.idUsuarioPesquisa = idUsuarioPesquisa;
	}
	/**
	 * @return Pesquisa The pesquisa property.
	 */
	public Pesquisa getPesquisa() {
		return pesquisa;
	}
	/**
	 * @param pesquisa The pesquisa to set.
	 */
	public void setPesquisa(Pesquisa pesquisa) {
		this.pesquisa = pesquisa;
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
	 * @return String The codigoERP property.
	 */
	public String getCodigoERP() {
		return codigoERP;
	}
	/**
	 * @param codigoERP The codigoERP to set.
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	/**
	 * Clona objeto; se a clonagem falhar, retorna o proprio objeto
	 * @return UsuarioPesquisa
	 */
	public UsuarioPesquisa getClone(){
		try {
			// Object.clone makes a shallow copy: the clone shares pesquisa, usuario, grupoUsuario
			// and perfilAcesso with this object. Reassigning a field on the clone leaves the
			// original alone, but changing a shared object affects both.
			return (UsuarioPesquisa)super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// Reached only if clone throws, which cannot happen while the class implements Cloneable.
		// Without Cloneable, getClone would silently return this same instance.
		return this;
	}
  /**
   * @return the perfilAcesso
   */
  public PerfilAcesso getPerfilAcesso () {
    return perfilAcesso;
  }
  /**
   * @param perfilAcesso the perfilAcesso to set
   */
  public void setPerfilAcesso (PerfilAcesso perfilAcesso) {
    this.perfilAcesso = perfilAcesso;
  }
}
