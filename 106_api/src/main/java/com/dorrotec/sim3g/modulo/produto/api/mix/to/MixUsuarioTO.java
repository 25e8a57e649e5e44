package com.dorrotec.sim3g.modulo.produto.api.mix.to;

/**
 * User of a mix. id is the MixUsuario key and idUsuario the user key, both as text.
 */
public class MixUsuarioTO {

	private String id;
	private String idUsuario;
	private String nome;
	private String login;

	public MixUsuarioTO(String id, String idUsuario, String nome, String login) {
		this.id = id;
		this.idUsuario = idUsuario;
		this.nome = nome;
		this.login = login;
	}

	public String getId() {
		return id;
	}

	public String getIdUsuario() {
		return idUsuario;
	}
}
