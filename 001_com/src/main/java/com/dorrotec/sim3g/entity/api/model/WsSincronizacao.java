/*
 * Audited data holder for a remote server entry: a description, an IP string and two port strings.
 * Its identifier is read and written directly by getPK and setPK as well as by the named id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Endereço do servidor remoto usado na sincronização.
 */
@Audited
public class WsSincronizacao implements IPrimaryKey {

	private static final long	serialVersionUID	= 1L;

	private long					idWsSincronizacao;

	private String					descricao;

	/**
	 * The IP and both ports are plain strings, so no format or numeric range is checked when they
	 * are set. Callers that parse a port must handle text that is not a number.
	 */
	private String					ipServidor;

	private String					portaServidor;

	private String					portaServidorJmx;

	public long getIdWsSincronizacao() {
		return idWsSincronizacao;
	}

	public void setIdWsSincronizacao(long idWsSincronizacao) {
		this.idWsSincronizacao = idWsSincronizacao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIpServidor() {
		return ipServidor;
	}

	public void setIpServidor(String ipServidor) {
		this.ipServidor = ipServidor;
	}

	public String getPortaServidor() {
		return portaServidor;
	}

	public void setPortaServidor(String portaServidor) {
		this.portaServidor = portaServidor;
	}

	public String getPortaServidorJmx() {
		return portaServidorJmx;
	}

	public void setPortaServidorJmx(String portaServidorJmx) {
		this.portaServidorJmx = portaServidorJmx;
	}

	@Override
	public long getPK() {
		return this.idWsSincronizacao;
	}

	@Override
	public void setPK(long pkValue) {
		this.idWsSincronizacao = pkValue;

	}

}
