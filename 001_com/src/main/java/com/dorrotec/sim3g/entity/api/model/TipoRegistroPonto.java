/*
 * Audited record type holding a description, three byte flags (active, standard and exported to
 * ERP) and a version. Key access through IPrimaryKey goes through the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoRegistroPonto implements IPrimaryKey, IIdnAtivo, IDescricao{

	private static final long serialVersionUID = 1L;
	private long idTipoRegistroPonto;
	private String descricao;
	/**
	 * Starts at 0, so a new instance reports inactive through getIdnAtivo until it is set to 1.
	 * TipoProduto and TipoReferencia instead start at 1.
	 */
	private byte idnAtivo = 0;
	/**
	 * 1- Registro Padrão, 0- Registro não Padrão
	 */
	private byte idnPadrao = 0;
	/**
	 * 1- Registro Exportado para ERP, 0- Registro não Exportado para ERP
	 */
	private byte idnExportadoErp = 0;
	/**
	 * Version number; 0 until set.
	 */
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdTipoRegistroPonto();
	}

	@Override
	public void setPK(long pkValue) {
		setIdTipoRegistroPonto(pkValue);
	}

	public long getIdTipoRegistroPonto() {
		return idTipoRegistroPonto;
	}

	public void setIdTipoRegistroPonto(long idTipoRegistroPonto) {
		this.idTipoRegistroPonto = idTipoRegistroPonto;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
