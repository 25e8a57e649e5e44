/*
 * Maps tipo_data_comemorativa to a bean with an id, a description, active and default flags, an
 * ERP code and a ws version. The flags are bytes, not booleans, and a new instance starts active
 * (1) and not default (0). IPrimaryKey's getPK and setPK route to the id accessors, and @Audited
 * puts changes under Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_data_comemorativa.
 */
@Audited
public class TipoDataComemorativa implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idTipoDataComemorativa;

	/**
	 * This byte flag is read through IIdnAtivo. The setter takes any byte, so values other than 0
	 * and 1 are not rejected.
	 */
	private byte idnAtivo = 1; // Deve vir por padrão “1”.

	private byte idnPadrao = 0; // Deve vir por padrão “0”.

	private String descricao;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdTipoDataComemorativa();
	}

	/**
	 * Writes through setIdTipoDataComemorativa, so both ways of setting the key change the same
	 * field.
	 */
	public void setPK(final long pkValue) {
		setIdTipoDataComemorativa(pkValue);
	}

	public long getIdTipoDataComemorativa() {
		return idTipoDataComemorativa;
	}

	public void setIdTipoDataComemorativa(final long idTipoDataComemorativa) {
		this.idTipoDataComemorativa = idTipoDataComemorativa;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
