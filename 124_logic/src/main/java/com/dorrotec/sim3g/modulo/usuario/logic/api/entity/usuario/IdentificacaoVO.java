/*
 * Holds a user's name, login and registration date as an immutable value read from a Usuario
 * record. Only the name can change, through alteraNome, which returns a new value.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class IdentificacaoVO {

	private String nome;
	private String login;
	private Date dataCadastro;	
	
	public IdentificacaoVO(String nome, String login, Date dataCadastro) {
		super();
		this.nome = nome;
		this.login = login;
		this.dataCadastro = dataCadastro;
	}

	public String getNome() {
		return nome;
	}
	
	public String getLogin() {
		return login;
	}
	
	public Date getDataCadastro() {
		return dataCadastro;
	}
	
	public IdentificacaoVO alteraNome(String novoNome){
		// Login and registration date carry over unchanged, and this instance keeps its old name.
		return new IdentificacaoVO(novoNome, login, dataCadastro);
	}
	
	public static IdentificacaoVO createFrom(Usuario usuario){
		return new IdentificacaoVO(usuario.getNome(), usuario.getLogin(), usuario.getDataCadastro());
	}
	
}
