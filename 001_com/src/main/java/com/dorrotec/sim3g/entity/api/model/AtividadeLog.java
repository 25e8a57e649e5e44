/*
 * Records a log entry for an Atividade: the Usuario, a date, hour text and a JSON payload kept as
 * raw bytes, plus an ERP code and a web-service version. Accessors only read and write fields,
 * getPK/setPK forward to the id, and Envers audits the entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class AtividadeLog implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idAtividadeLog;

	private Atividade atividade;

	private Usuario usuario;

	private Date data;

	private String hora;

	/**
	 * The bytes are stored and returned as the same array; nothing here parses them, checks them
	 * or fixes their character encoding.
	 */
	private byte[] logJson;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdAtividadeLog();
	}

	public void setPK(long idAtividadeLog) {
		this.setIdAtividadeLog(idAtividadeLog);
	}

	public long getIdAtividadeLog() {
		return this.idAtividadeLog;
	}

	public void setIdAtividadeLog(long idAtividadeLog) {
		this.idAtividadeLog = idAtividadeLog;
	}

	public Atividade getAtividade() {
		return this.atividade;
	}

	public void setAtividade(Atividade atividade) {
		this.atividade = atividade;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public byte[] getLogJson() {
		return this.logJson;
	}

	public void setLogJson(byte[] logJson) {
		this.logJson = logJson;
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
