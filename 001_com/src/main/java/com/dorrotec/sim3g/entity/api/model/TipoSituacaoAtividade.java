/*
 * Holds one reference record with an id, description, ERP code, display order, short code and a
 * web-service version number, all reached through plain getters and setters. Hibernate Envers
 * audits the class, so changes to its mapped properties are kept as revisions. getPK and setPK
 * read and write the same field as getIdTipoSituacaoAtividade and setIdTipoSituacaoAtividade, so
 * generic key code and typed code always see one value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoSituacaoAtividade implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private String codigoERP;
	private String descricao;
	private long idTipoSituacaoAtividade;
	private long ordem;
	private String sglTipoSituacaoAtividade;
	private long wsVersao;

	/**
	 * Starts at 0, so a newly built record reads as not exported until a caller sets the flag to
	 * 1.
	 */
	private byte idnExportadoERP = 0x0;

	/**
	 * Starts at 1, so a new instance reads as active unless a caller sets it to 0.
	 */
	private byte idnAtivo = 0x1;

	public long getPK() {
		return idTipoSituacaoAtividade;
	}

	public void setPK(long pkValue) {
		idTipoSituacaoAtividade = pkValue;
	}

	public String getDescricao() {
		return descricao;
	}

	public long getIdTipoSituacaoAtividade() {
		return idTipoSituacaoAtividade;
	}

	public void setIdTipoSituacaoAtividade(long idTipoSituacaoAtividade) {
		this.idTipoSituacaoAtividade = idTipoSituacaoAtividade;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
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
	

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoSituacaoAtividade() {
		return sglTipoSituacaoAtividade;
	}

	public void setSglTipoSituacaoAtividade(String sglTipoSituacaoAtividade) {
		this.sglTipoSituacaoAtividade = sglTipoSituacaoAtividade;
	}
}
