/*
 * Holds a reference record with an id, description, code, ERP code, web-service version and four
 * byte flags, reached through plain accessors and audited by Envers. getPK and setPK alias
 * idTipoTelefone. The flag defaults differ: a fresh instance is active, not the default, not
 * exported and, per the field note, unavailable for registration until idnDisponivelCadastro is
 * set to 1.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoTelefone implements IPrimaryKey, IDescricao, IIdnPadrao, IIdnAtivo {

	private static final long serialVersionUID = 1L;
	private long idTipoTelefone;
	private String descricao;
	private String codigo;
	/**
	 * Starts at 1, so new records are active.
	 */
	private byte idnAtivo = 0x1;
	/**
	 * No initializer, so Java sets it to 0 and a new instance is not the default.
	 */
	private byte idnPadrao;
	private long wsVersao;
	/**
	 * 1 - Disponivel para cadastro; 0 - Indisponivel para cadastro
	 */
	private byte idnDisponivelCadastro;
	
	/**
	 * Starts at 0, so new records read as not exported.
	 */
	private byte idnExportadoERP = 0x0;
	
	private String codigoERP;

	public long getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public void setIdTipoTelefone(long idTipoTelefone) {
		this.idTipoTelefone = idTipoTelefone;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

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

	public byte getIdnDisponivelCadastro() {
		return idnDisponivelCadastro;
	}

	public void setIdnDisponivelCadastro(byte idnDisponivelCadastro) {
		this.idnDisponivelCadastro = idnDisponivelCadastro;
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
	
	public long getPK() {
		return idTipoTelefone;
	}

	public void setPK(long pkValue) {
		idTipoTelefone = pkValue;
	}
}
