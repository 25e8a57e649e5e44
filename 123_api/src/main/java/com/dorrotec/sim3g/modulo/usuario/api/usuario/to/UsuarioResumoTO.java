/*
 * Plain summary of a user. The four-argument constructor fills the key, name, login and birth
 * date, while the image, phones and e-mails are set separately. Those three have setters but no
 * getters here.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to;

import java.util.Date;
import java.util.List;

/**
 * Resumo de um usuário: chave, nome, login e data de nascimento; para o aniversário leva também a
 * imagem, os telefones e os e-mails.
 */
public class UsuarioResumoTO {

	private long id;
	private String nome;
	private String login;
	private Date dataNascimento;
	private byte[] imagem;
	/**
	 * Stays null, not an empty list, until setTelefones is called; the same holds for emails and
	 * imagem.
	 */
	private List<TelefoneTO> telefones;
	private List<EmailTO> emails;

	public UsuarioResumoTO() {
	}

	/**
	 * Leaves imagem, telefones and emails null, so only the basic summary is filled.
	 */
	public UsuarioResumoTO(long id, String nome, String login, Date dataNascimento) {
		this.id = id;
		this.nome = nome;
		this.login = login;
		this.dataNascimento = dataNascimento;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void setTelefones(List<TelefoneTO> telefones) {
		this.telefones = telefones;
	}

	public void setEmails(List<EmailTO> emails) {
		this.emails = emails;
	}
}
