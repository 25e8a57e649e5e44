/*
 * Holds one phone entry of a Usuario under Envers auditing: the operadora, the number, a note, an
 * ERP code and a version. The byte idnPadrao is exposed through IIdnPadrao, so shared code can
 * read it without knowing this type. The key flows through getPK/setPK into the id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioTelefone implements IPrimaryKey, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idUsuarioTelefone;

	private Usuario usuario;

	private String operadora;

	/**
	 * The number is kept as a String, so any formatting or leading zeros pass through unchanged.
	 */
	private String telefone;

	/**
	 * A primitive byte, so a fresh instance holds 0 until setIdnPadrao is called. The setter
	 * accepts any byte value.
	 */
	private byte idnPadrao;

	private String observacao;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdUsuarioTelefone();
	}

	public void setPK(long idUsuarioTelefone) {
		this.setIdUsuarioTelefone(idUsuarioTelefone);
	}

	public long getIdUsuarioTelefone() {
		return this.idUsuarioTelefone;
	}

	public void setIdUsuarioTelefone(long idUsuarioTelefone) {
		this.idUsuarioTelefone = idUsuarioTelefone;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getOperadora() {
		return this.operadora;
	}

	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	@Override
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
