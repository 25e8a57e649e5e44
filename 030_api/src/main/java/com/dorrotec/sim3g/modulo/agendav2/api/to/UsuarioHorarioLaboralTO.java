/*
 * Flattens a Usuario and its working-hours assignment into one grid row. The row holds the user
 * id, name, login, access-profile description and active flag, plus the working-hours id and a
 * block-access flag. Rows are built through one of three constructors and read back through the
 * getters.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class UsuarioHorarioLaboralTO extends ASlickGridKey{

	private Long idUsuario;
	private String nome;
	private String login;
	private String perfilAcesso;
	private byte situacao;
	private Long idHorarioLaboral;
	private byte idnBloquearAcesso;

	public UsuarioHorarioLaboralTO(){
		super();
	}
	/**
	 * Sets only login and name; idUsuario and idHorarioLaboral stay null and both byte flags stay
	 * 0.
	 */
	public UsuarioHorarioLaboralTO(String login, String nome){
		this.login = login;
		this.nome = nome;
	}
	public UsuarioHorarioLaboralTO(IPrimaryKey usuario,
			Long idHorarioLaboral, byte idnBloquearAcesso2) {
		super();
		// The argument must be a Usuario whose key is a Long, or one of the casts throws
		// ClassCastException.
		Usuario u = (Usuario)usuario;
		this.idUsuario = (Long)u.getPK();
		this.nome = u.getNome();
		this.login = u.getLogin();
		// Reads the description through getPerfilAcesso(), so a user whose profile is null throws
		// NullPointerException here.
		this.perfilAcesso = u.getPerfilAcesso().getDescricao();
		// situacao holds the user's idnAtivo value.
		this.situacao = u.getIdnAtivo();
		this.idHorarioLaboral =idHorarioLaboral;

		this.idnBloquearAcesso = idnBloquearAcesso2;
	}

	public void setIdUsuario(Long idUsuario){
		this.idUsuario = idUsuario;
	}

	public Long getIdUsuario(){
		return this.idUsuario;
	}

	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}


	public Long getIdHorarioLaboral() {
		return idHorarioLaboral;
	}
	public void setIdHorarioLaboral(Long idHorarioLaboral) {
		this.idHorarioLaboral = idHorarioLaboral;
	}
	public String getPerfilAcesso() {
		return perfilAcesso;
	}
	public void setPerfilAcesso(String perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}
	public byte getSituacao() {
		return situacao;
	}
	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

    public byte getIdnBloquearAcesso() {
        return idnBloquearAcesso;
    }
    public void setIdnBloquearAcesso(byte idnBloquearAcesso) {
        this.idnBloquearAcesso = idnBloquearAcesso;
    }

    @Override
    public IPrimaryKey toEntity()
    {
      return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity)
    {
      return null;
    }

}
