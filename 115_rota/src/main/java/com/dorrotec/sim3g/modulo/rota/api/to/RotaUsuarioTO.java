/*
 * Holds one link between a route and a user as plain fields: three numeric ids and three text
 * values. They are filled either by the all-fields constructor or by the no-argument constructor
 * followed by setters.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

public class RotaUsuarioTO {

	/**
	 * The three ids default to zero when the no-argument constructor is used and no setter is
	 * called.
	 */
	long idRotaUsuario;
	long idUsuario;
	long idRota;
	
	String usuario;
	String login;
	String chave;
	
	public RotaUsuarioTO() {
		super();
		
	}
	
	/**
	 * Arguments are stored in order without checks, so null strings are kept as given.
	 */
	public RotaUsuarioTO(long idRotaUsuario, long idUsuario, long idRota, String usuario, String login, String chave) {
		super();
		
		this.idRotaUsuario = idRotaUsuario;
		this.idUsuario = idUsuario;
		this.idRota = idRota;
		this.usuario = usuario;
		this.login = login;
		this.chave = chave;
	}

	public long getIdRotaUsuario() {
		return idRotaUsuario;
	}

	public void setIdRotaUsuario(long idRotaUsuario) {
		this.idRotaUsuario = idRotaUsuario;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdRota() {
		return idRota;
	}

	public void setIdRota(long idRota) {
		this.idRota = idRota;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	
	
}
