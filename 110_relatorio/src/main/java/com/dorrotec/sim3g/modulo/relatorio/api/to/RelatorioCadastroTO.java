package com.dorrotec.sim3g.modulo.relatorio.api.to;

/**
 * Configuração do servidor de relatórios: endereço e tempo limite das requisições.
 */
public class RelatorioCadastroTO {

	private String url;
	private int timeout;

	public RelatorioCadastroTO(String url, int timeout) {
		super();
		this.url = url;
		this.timeout = timeout;
	}

	public String getUrl() {
		return url;
	}

	public int getTimeout() {
		return timeout;
	}
}
