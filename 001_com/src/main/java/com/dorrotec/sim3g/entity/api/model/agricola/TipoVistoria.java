/*
 * Audited record keyed by idTipoVistoria, holding a codigoERP, a description, sglTipoVistoria, an
 * active flag and a wsVersao number. It implements only IPrimaryKey, so it cannot be passed where
 * IDescricao or IIdnAtivo is required, even though it has getDescricao and idnAtivo accessors.
 * getPK and setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the TIPOVISTORIA database table.
 * 
 */
@Audited
public class TipoVistoria implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private String descricao;

	private long idTipoVistoria;

	/**
	 * Has no initializer, so a new instance starts at 0. TipoSafra, TipoServico,
	 * TipoSituacaoSemente and Variedade start their idnAtivo at 1.
	 */
	private byte idnAtivo;

	private String sglTipoVistoria;
	
	private long wsVersao;

	/**
	 * Reads through getIdTipoVistoria, so the key and the id getter cannot disagree.
	 */
	public long getPK() {
		return getIdTipoVistoria();
	}

	public void setPK(long pkValue) {
		setIdTipoVistoria(pkValue);
	}

	public long getIdTipoVistoria() {
		return this.idTipoVistoria;
	}

	public void setIdTipoVistoria(long idTipoVistoria) {
		this.idTipoVistoria = idTipoVistoria;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoVistoria() {
		return this.sglTipoVistoria;
	}

	public void setSglTipoVistoria(String sglTipoVistoria) {
		this.sglTipoVistoria = sglTipoVistoria;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
