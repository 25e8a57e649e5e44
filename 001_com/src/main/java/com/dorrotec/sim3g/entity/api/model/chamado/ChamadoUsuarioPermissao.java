package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ChamadoUsuarioPermissao implements IPrimaryKey {

	/**
	 * serial version id da classe.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Primary Key de ChamadoUsuarioPermissao.
	 */
	private long idChamadoUsuarioPermissao;
	
	/**
	 * Usuário de chamado que irá receber um acesso. 
	 */	
	private Usuario usuarioPermitido;
	
	/**
	 * Grupo de Usuário de Chamado ao qual o usuarioPermitido pertence. 
	 */	
	private GrupoUsuario grupoUsuario;

	@Override
	public long getPK() {
		return getIdChamadoUsuarioPermissao();
	}

	@Override
	public void setPK(long pkValue) {
		setIdChamadoUsuarioPermissao(pkValue);
	}

	public long getIdChamadoUsuarioPermissao()
	{
		return idChamadoUsuarioPermissao;
	}

	public void setIdChamadoUsuarioPermissao(long idChamadoUsuarioPermissao)
	{
		this.idChamadoUsuarioPermissao = idChamadoUsuarioPermissao;
	}	

	public Usuario getUsuarioPermitido()
	{
		return usuarioPermitido;
	}

	public void setUsuarioPermitido(Usuario usuarioPermitido)
	{
		this.usuarioPermitido = usuarioPermitido;
	}

	public GrupoUsuario getGrupoUsuario()
	{
		return grupoUsuario;
	}

	/**
	 * grupoUsuario and usuarioPermitido are set independently, and nothing here checks that the
	 * user belongs to the group.
	 */
	public void setGrupoUsuario(GrupoUsuario grupoUsuario)
	{
		this.grupoUsuario = grupoUsuario;
	}
	
}
