/*
 * Stores a contact record, with a name, a phone, an e-mail, notes and a byte flag. It is an
 * Envers-audited bean whose getPK/setPK forward to the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ResponsavelSinc implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idResponsavelSinc;

	private String nome;

	/**
	 * Phone and e-mail are free text, and no format is validated here.
	 */
	private String telefone;

	private String email;

	private String observacao;

	/**
	 * Byte flag defaulting to 0. Nothing in this class limits how many records set it.
	 */
	private byte idnResponsavel;

	private String codigoERP;

	/**
	 * Defaults to 0, and no method here updates it except its setter.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdResponsavelSinc();
	}

	public void setPK(long idResponsavelSinc) {
		this.setIdResponsavelSinc(idResponsavelSinc);
	}

	public long getIdResponsavelSinc() {
		return this.idResponsavelSinc;
	}

	public void setIdResponsavelSinc(long idResponsavelSinc) {
		this.idResponsavelSinc = idResponsavelSinc;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnResponsavel() {
		return this.idnResponsavel;
	}

	public void setIdnResponsavel(byte idnResponsavel) {
		this.idnResponsavel = idnResponsavel;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
