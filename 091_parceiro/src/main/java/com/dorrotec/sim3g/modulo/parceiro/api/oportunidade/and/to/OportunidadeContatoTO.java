/*
 * Presents a contact person linked to an opportunity. It copies the contact's id and name from a
 * ContatoPessoa entity, and both can be changed afterwards through setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

public class OportunidadeContatoTO {

	long idOportunidadeContato;
	private long idContatoPessoa;
	private String nome;

	/**
	 * contatoPessoa must be non-null, because both getters are called on it without a check.
	 */
	public OportunidadeContatoTO(ContatoPessoa contatoPessoa) {
		this.idContatoPessoa = contatoPessoa.getIdContatoPessoa();
		this.nome = contatoPessoa.getNome();
	}

	public long getIdOportunidadeContato() {
		return idOportunidadeContato;
	}

	public long getIdContatoPessoa() {
		return idContatoPessoa;
	}

	public void setIdContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
