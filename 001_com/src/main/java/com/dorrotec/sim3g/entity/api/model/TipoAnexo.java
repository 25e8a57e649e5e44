/*
 * Holds one attachment type: key, description, context code, active flag, ERP code and version
 * counter, audited by Envers. Unlike the other entities here, getPK and setPK touch idTipoAnexo
 * directly rather than calling the named accessors; both paths still read and write the same
 * field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoAnexo implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoAnexo;
	private String descricao;
	/**
	 * Short context code stored exactly as given; nothing here validates it.
	 */
	private String sglContexto;
	/**
	 * New attachment types start active (1) until setIdnAtivo stores another byte, with no range
	 * check.
	 */
	private byte idnAtivo = 1;
	private String codigoERP;
	private long wsVersao;

	// Métodos Get/Set
	public long getPK() {
		return idTipoAnexo;
	}

	public void setPK(long pkValue) {
		this.idTipoAnexo = pkValue;
	}

	public long getIdTipoAnexo() {
		return idTipoAnexo;
	}

	public void setIdTipoAnexo(long idTipoAnexo) {
		this.idTipoAnexo = idTipoAnexo;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglContexto() {
		return sglContexto;
	}

	public void setSglContexto(String sglContexto) {
		this.sglContexto = sglContexto;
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
