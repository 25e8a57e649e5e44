package com.dorrotec.sim3g.modulo.parceiro.api.service;

/**
 * Result of one data processing call: whether a reply came, whether it was approved, a message and
 * an ERP code. The no-argument constructor leaves both flags false and both strings null, while
 * the four-argument one sets all four fields at once.
 */
public class RespostaDadosParceiroWebService {

	/**
	 * Kept separate from aprovado, so a reply that arrived but was not approved can be
	 * represented.
	 */
	private boolean respondeu;
	private boolean aprovado;
	private String mensagem;
	private String codigoERP;
	
	public RespostaDadosParceiroWebService(){}
	
	public RespostaDadosParceiroWebService(boolean respondeu, boolean aprovado, String mensagem, String codigoERP){
		this.respondeu = respondeu;
		this.aprovado = aprovado;
		this.mensagem = mensagem;
		this.codigoERP = codigoERP;
	}

	public boolean isRespondeu() {
		return respondeu;
	}

	public void setRespondeu(boolean respondeu) {
		this.respondeu = respondeu;
	}

	public boolean isAprovado() {
		return aprovado;
	}

	public void setAprovado(boolean aprovado) {
		this.aprovado = aprovado;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
}
