package com.dorrotec.sim3g.modulo.controleacesso.api.controller;

/**
 * Dados da tela de login: login e senha digitados (pre-preenchidos com o usuario dono da base) e o
 * id do usuario dono da base.
 */
public class LoginTO {

	private String login;
	private String senha;
	private long idUsuarioDonoBase;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public void setIdUsuarioDonoBase(long idUsuarioDonoBase) {
		this.idUsuarioDonoBase = idUsuarioDonoBase;
	}
}
