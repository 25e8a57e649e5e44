/*
 * Stores one TipoAtividade record as an audited bean with a key, descricao, sglTipoAtividade,
 * codigoERP, wsVersao and two byte flags. All methods are direct getters and setters.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@SuppressWarnings("serial")
@Audited
public class TipoAtividade implements IPrimaryKey, IDescricao, IIdnAtivo{
	private static final long serialVersionUID = 1L;
	private long idTipoAtividade;
	private String descricao;
	/**
	 * idnAtivo starts at 1 and idnExportadoERP at 0 on each new instance; both setters accept any
	 * byte with no range check.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	private byte idnExportadoERP = 0;
	private String sglTipoAtividade;
	/**
	 * Defaults to 0 and changes only through setWsVersao; the strings above stay null until set.
	 */
	private long wsVersao;

	public long getIdTipoAtividade() {
		return idTipoAtividade;
	}
	public void setIdTipoAtividade(long idTipoAtividade) {
		this.idTipoAtividade = idTipoAtividade;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}
	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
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
	@Override
	public long getPK() {
		return idTipoAtividade;
	}
	@Override
	public void setPK(long pkValue) {
		// Same field as setIdTipoAtividade, so the two setters are interchangeable and the key is
		// 0 until either runs.
		this.idTipoAtividade = pkValue;
		
	}
	public String getSglTipoAtividade() {
		return sglTipoAtividade;
	}
	public void setSglTipoAtividade(String sglTipoAtividade) {
		this.sglTipoAtividade = sglTipoAtividade;
	}

}
