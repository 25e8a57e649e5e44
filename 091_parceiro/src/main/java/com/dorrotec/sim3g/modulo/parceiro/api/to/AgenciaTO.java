/*
 * Plain holder that the agency screen fills and reads through getters and setters. The full
 * constructor sets all thirteen fields at once, and the no-argument constructor leaves them at
 * their defaults. The @NotEmpty on descricao is what a validator run over this class can reject.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotEmpty;

/**
 * A bank agency as the agency screen edits it: the local's data, its city and bank as combos and
 * the ids of its phone and e-mail rows. Only descricao carries a validation constraint.
 */
public class AgenciaTO {

	/**
	 * Text id; the no-argument constructor leaves it null.
	 */
	private String id;
	@NotEmpty
	private String descricao;
	/**
	 * Byte situation flag, 0 when not set.
	 */
	private byte situacao;
	private String numeroMatricula;
	/**
	 * cidade and banco can be null; nothing in this class checks them.
	 */
	private ComboTO cidade;
	private ComboTO banco;
	private String logradouro;
	private String numeroLocal;
	private String bairro;
	private String email;
	private String telefone;
	/**
	 * Ids of the phone and e-mail rows, kept apart from their text; they are primitive longs, so 0
	 * when not set.
	 */
	private long idTelefone;
	private long idEmail;

	public AgenciaTO() {
	}

	/**
	 * Watch the argument order: email comes before telefone, but idTelefone comes before idEmail.
	 * Swapping either pair by position mixes up the texts or the ids silently, since both values
	 * in each pair share a type.
	 */
	public AgenciaTO(String id, String descricao, byte situacao, String numeroMatricula, ComboTO cidade, ComboTO banco, String logradouro, String numeroLocal, String bairro, String email, String telefone, long idTelefone, long idEmail) {
		this.id = id;
		this.descricao = descricao;
		this.situacao = situacao;
		this.numeroMatricula = numeroMatricula;
		this.cidade = cidade;
		this.banco = banco;
		this.logradouro = logradouro;
		this.numeroLocal = numeroLocal;
		this.bairro = bairro;
		this.email = email;
		this.telefone = telefone;
		this.idTelefone = idTelefone;
		this.idEmail = idEmail;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public ComboTO getBanco() {
		return banco;
	}

	public void setBanco(ComboTO banco) {
		this.banco = banco;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumeroLocal() {
		return numeroLocal;
	}

	public void setNumeroLocal(String numeroLocal) {
		this.numeroLocal = numeroLocal;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public long getIdTelefone() {
		return idTelefone;
	}

	public void setIdTelefone(long idTelefone) {
		this.idTelefone = idTelefone;
	}

	public long getIdEmail() {
		return idEmail;
	}

	public void setIdEmail(long idEmail) {
		this.idEmail = idEmail;
	}
}
