/*
 * Plain data holder for one client licence version: a long id, a byte flag, version, description
 * and signature texts, each reached through a getter and setter pair. Hibernate Envers, through
 * @Audited, records a revision history of changes to persisted instances. getPK and setPK read and
 * write the same idLicencaClienteVersao field, so code that works on any IPrimaryKey, such as
 * IPrimaryKeyLongType, sees this entity's id.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LicencaClienteVersao implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idLicencaClienteVersao;

	private byte idnManterCompatibilidade;

	private String versao;

	private String descricao;

	private String assinatura;

	public long getPK() {
		return getIdLicencaClienteVersao();
	}

	/**
	 * IPrimaryKeyLongType builds a blank instance with the no-arg constructor and then calls this
	 * with the stored key, so only the id is filled on such instances.
	 */
	public void setPK(long idLicencaClienteVersao) {
		this.setIdLicencaClienteVersao(idLicencaClienteVersao);
	}

	public long getIdLicencaClienteVersao() {
		return this.idLicencaClienteVersao;
	}

	public void setIdLicencaClienteVersao(long idLicencaClienteVersao) {
		this.idLicencaClienteVersao = idLicencaClienteVersao;
	}

	public byte getIdnManterCompatibilidade() {
		return this.idnManterCompatibilidade;
	}

	public void setIdnManterCompatibilidade(byte idnManterCompatibilidade) {
		this.idnManterCompatibilidade = idnManterCompatibilidade;
	}

	public String getVersao() {
		return this.versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getAssinatura() {
		return this.assinatura;
	}

	public void setAssinatura(String assinatura) {
		this.assinatura = assinatura;
	}
}
