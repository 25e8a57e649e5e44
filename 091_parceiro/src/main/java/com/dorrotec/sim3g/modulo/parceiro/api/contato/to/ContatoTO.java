/*
 * Plain holder for a contact's summary, used in other contact screens. Ids are strings, and two
 * boolean flags mark whether the phone and the email are the defaults.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

import com.dorrotec.util.api.to.ComboTO;

public class ContatoTO {
	/**
	 * Kept as a String, unlike the long ids in the grid TOs, so callers convert as needed.
	 */
	private String idContato;
	private String idParceiro;
	private String nome;
	private ComboTO tipoContato;
	private ComboTO local;
	private String telefone;
	private String email;
	/**
	 * Also a String here, while ContatoPessoaTO holds the same id as a Long.
	 */
	private String idContatoPessoaImagem;
	/**
	 * A boolean, whereas the phone and email grid rows keep their default flag as a byte
	 * idnPadrao.
	 */
	private boolean telefonePadrao;
	private boolean emailPadrao;
	

	
	public String getIdContato() {
		return idContato;
	}

	public void setIdContato(String idContato) {
		this.idContato = idContato;
	}

	public String getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(String idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public ComboTO getTipoContato() {
		return tipoContato;
	}

	public void setTipoContato(ComboTO tipoContato) {
		this.tipoContato = tipoContato;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getIdContatoPessoaImagem() {
		return idContatoPessoaImagem;
	}

	public void setIdContatoPessoaImagem(String idContatoPessoaImagem) {
		this.idContatoPessoaImagem = idContatoPessoaImagem;
	}

	public boolean isTelefonePadrao() {
		return telefonePadrao;
	}
	public void setTelefonePadrao(boolean telefonePadrao) {
		this.telefonePadrao = telefonePadrao;
	}
	public boolean isEmailPadrao() {
		return emailPadrao;
	}
	public void setEmailPadrao(boolean emailPadrao) {
		this.emailPadrao = emailPadrao;
	}

}
