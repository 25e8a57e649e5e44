/*
 * Holds one collection record with a validity period as a mutable bean audited by Hibernate
 * Envers. Alongside the id, description, abbreviation, code and ERP code, it keeps an active flag,
 * an ERP-export flag, start and end dates and a version number. The primary-key methods go through
 * the id accessors. No method checks the period, so the start date may come after the end date,
 * and either one may be null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class Colecao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idColecao;
	private String descricao;
	private String sglColecao;
	/**
	 * Has no initializer, so it starts at 0, and a new Colecao is inactive until setIdnAtivo is
	 * called.
	 */
	private byte idnAtivo;
	/**
	 * Starts at 0; it changes only through setIdnExportadoERP, and nothing in this class sets it
	 * on export.
	 */
	private byte idnExportadoERP = 0;
	private String codigo;
	/**
	 * Stores the caller's Date object itself, so later changes to that object also change this
	 * field and what the getter returns.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private String codigoERP;
	private long wsVersao;

	public long getPK() {
		return getIdColecao();
	}

	public void setPK(long pkValue) {
		setIdColecao(pkValue);
	}

	public long getIdColecao() {
		return this.idColecao;
	}

	public void setIdColecao(long idColecao) {
		this.idColecao = idColecao;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglColecao() {
		return this.sglColecao;
	}

	public void setSglColecao(String sglColecao) {
		this.sglColecao = sglColecao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnExportadoERP() {
		return this.idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigoERP() {
		return this.codigoERP;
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
