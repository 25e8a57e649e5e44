/*
 * Holds a status reference record with an id, description, active and idnFinalizar flags, short
 * code, ERP code and web-service version, reached through plain getters and setters and audited by
 * Envers. getPK and setPK work on the same field as the named id accessors, so a call to either
 * setter overwrites what the other wrote.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoHomologacao implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idTipoSituacaoHomologacao;
	private String descricao;
	/**
	 * Starts at 1, so new records are active.
	 */
	private byte idnAtivo = 0x1;
	/**
	 * Starts at 0, so a new record does not have idnFinalizar set until a caller writes 1.
	 */
	private byte idnFinalizar = 0x0;
	private String sglTipoSituacaoHomologacao;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return idTipoSituacaoHomologacao;
	}

	/**
	 * The argument becomes the id, exactly as with setIdTipoSituacaoHomologacao.
	 */
	public void setPK(long idTipoSituacaoHomologacao) {
		this.idTipoSituacaoHomologacao = idTipoSituacaoHomologacao;
	}

	public long getIdTipoSituacaoHomologacao() {
		return idTipoSituacaoHomologacao;
	}

	public void setIdTipoSituacaoHomologacao(long idTipoSituacaoHomologacao) {
		this.idTipoSituacaoHomologacao = idTipoSituacaoHomologacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public String getSglTipoSituacaoHomologacao() {
		return sglTipoSituacaoHomologacao;
	}

	public void setSglTipoSituacaoHomologacao(String sglTipoSituacaoHomologacao) {
		this.sglTipoSituacaoHomologacao = sglTipoSituacaoHomologacao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnFinalizar() {
		return idnFinalizar;
	}

	public void setIdnFinalizar(byte idnFinalizar) {
		this.idnFinalizar = idnFinalizar;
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
