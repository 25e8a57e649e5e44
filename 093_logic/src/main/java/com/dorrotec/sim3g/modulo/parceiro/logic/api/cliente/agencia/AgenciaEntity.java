/*
 * Holds a bank agency's data: primary key, active flag, description, registration number, city and
 * bank references, address, and one phone and one email together with the ids of the records they
 * came from. The fields are package-private, so code in this package can set them directly as well
 * as through the accessors. getId wraps the numeric pk in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;

public class AgenciaEntity implements IEntity<AgenciaEntity> {
	/**
	 * Zero after the no-argument constructor.
	 */
	long pk;
	boolean ativo;
	String descricao;
	String numeroMatricula;
	Identity<CidadeEntity> cidade;
	Identity<BancoEntity> banco;

	String logradouro;
	String numeroLocal;
	String bairro;
	String email;
	String telefone;
	/**
	 * idLocalTelefone and idLocalEmail hold the ids of the phone and email records that the text
	 * values were read from. The no-argument constructor does not assign them, so they default to
	 * 0.
	 */
	long idLocalTelefone;
	long idLocalEmail;

	/**
	 * Starts active, with pk 0 and every text and reference field null.
	 */
	public AgenciaEntity() {
		pk = 0l;
		ativo = true;
		descricao = null;
		numeroMatricula = null;
		cidade = null;
		banco = null;
		logradouro = null;
		numeroLocal = null;
		bairro = null;
		email = null;
		telefone = null;
	}

	/**
	 * Argument order matters here: telefone comes before email, unlike the field declarations.
	 * idTelefone and idEmail are stored in idLocalTelefone and idLocalEmail.
	 */
	public AgenciaEntity(long pk, boolean ativo, String descricao,
			String numeroMatricula, Identity<CidadeEntity> cidade,
			Identity<BancoEntity> banco, String logradouro, String numeroLocal,
			String bairro, String telefone, String email, long idTelefone,
			long idEmail) {
		this.pk = pk;
		this.ativo = ativo;
		this.descricao = descricao;
		this.numeroMatricula = numeroMatricula;
		this.cidade = cidade;
		this.banco = banco;
		this.logradouro = logradouro;
		this.numeroLocal = numeroLocal;
		this.bairro = bairro;
		this.telefone = telefone;
		this.email = email;
		this.idLocalTelefone = idTelefone;
		this.idLocalEmail = idEmail;
	}

	@Override
	public Identity<AgenciaEntity> getId() {
		// Built on each call from the current pk, so a later setPk changes the identity that is
		// returned.
		return Identity.createFrom(pk);
	}

	public boolean isAtivo() {
		return ativo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public Identity<CidadeEntity> getCidade() {
		return cidade;
	}

	public Identity<BancoEntity> getBanco() {
		return banco;
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public void setCidade(Identity<CidadeEntity> cidade) {
		this.cidade = cidade;
	}

	public void setBanco(Identity<BancoEntity> banco) {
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

	public long getIdLocalTelefone() {
		return idLocalTelefone;
	}

	public void setIdLocalTelefone(long idLocalTelefone) {
		this.idLocalTelefone = idLocalTelefone;
	}

	public long getIdLocalEmail() {
		return idLocalEmail;
	}

	public void setIdLocalEmail(long idLocalEmail) {
		this.idLocalEmail = idLocalEmail;
	}
}
