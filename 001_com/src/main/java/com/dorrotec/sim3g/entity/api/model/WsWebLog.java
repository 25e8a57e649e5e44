/*
 * Records one web connection, audited by Envers. It stores versaoAtual, the origin and server IPs,
 * the server port, the session id, the browser, start and end times, the Usuario, the byte flag
 * idnUtilizoucubo and an observacao. Every field is set independently, so an entry can exist with
 * inicioConexao set while fimConexao stays null until a later setFimConexao call.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WsWebLog implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWsWebLog;

	private String versaoAtual;

	private String ipOrigem;

	private String ipServidor;

	/**
	 * The port is kept as a String and is not range-checked here, so a value like "8080" stays
	 * text.
	 */
	private String portaServidor;

	private String sessionId;

	private String browser;

	/**
	 * Both Dates are returned by reference, so mutating the returned object changes the stored
	 * time. Nothing here checks that fimConexao is after inicioConexao.
	 */
	private Date inicioConexao;

	private Date fimConexao;

	/**
	 * Null until setUsuario is called, and nothing in this class requires it to be set.
	 */
	private Usuario usuario;

	private byte idnUtilizoucubo;

	private String observacao;

	public long getPK() {
		return getIdWsWebLog();
	}

	public void setPK(long idWsWebLog) {
		this.setIdWsWebLog(idWsWebLog);
	}

	public long getIdWsWebLog() {
		return this.idWsWebLog;
	}

	public void setIdWsWebLog(long idWsWebLog) {
		this.idWsWebLog = idWsWebLog;
	}

	public String getVersaoAtual() {
		return this.versaoAtual;
	}

	public void setVersaoAtual(String versaoAtual) {
		this.versaoAtual = versaoAtual;
	}

	public String getIpOrigem() {
		return this.ipOrigem;
	}

	public void setIpOrigem(String ipOrigem) {
		this.ipOrigem = ipOrigem;
	}

	public String getIpServidor() {
		return this.ipServidor;
	}

	public void setIpServidor(String ipServidor) {
		this.ipServidor = ipServidor;
	}

	public String getPortaServidor() {
		return this.portaServidor;
	}

	public void setPortaServidor(String portaServidor) {
		this.portaServidor = portaServidor;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getBrowser() {
		return this.browser;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	public Date getInicioConexao() {
		return this.inicioConexao;
	}

	public void setInicioConexao(Date inicioConexao) {
		this.inicioConexao = inicioConexao;
	}

	public Date getFimConexao() {
		return this.fimConexao;
	}

	public void setFimConexao(Date fimConexao) {
		this.fimConexao = fimConexao;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public byte getIdnUtilizoucubo() {
		return this.idnUtilizoucubo;
	}

	public void setIdnUtilizoucubo(byte idnUtilizoucubo) {
		this.idnUtilizoucubo = idnUtilizoucubo;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
