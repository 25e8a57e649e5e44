/*
 * Holds a personal-data class as an Envers-audited entity with a key, a description, an sgl value,
 * an ERP code and wsVersao. It has no associations to other entities.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ClasseDadoPessoal implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private String descricao;

	/**
	 * This is a primitive, so it defaults to 0 until a key is assigned.
	 */
	private long idClasseDadoPessoal;

	private String sglClasseDadoPessoal;

	private long wsVersao;

	public long getPK() {
		return this.idClasseDadoPessoal;
	}

	/**
	 * Writes the field directly instead of calling setIdClasseDadoPessoal. Both paths update
	 * idClasseDadoPessoal, so setPK(7) makes getIdClasseDadoPessoal() return 7.
	 */
	public void setPK(long idClasseDadoPessoal) {
		this.idClasseDadoPessoal = idClasseDadoPessoal;
	}

	public long getIdClasseDadoPessoal() {
		return idClasseDadoPessoal;
	}

	public void setIdClasseDadoPessoal(long idClasseDadoPessoal) {
		this.idClasseDadoPessoal = idClasseDadoPessoal;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglClasseDadoPessoal() {
		return sglClasseDadoPessoal;
	}

	public void setSglClasseDadoPessoal(String sglClasseDadoPessoal) {
		this.sglClasseDadoPessoal = sglClasseDadoPessoal;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
