/*
 * Result of one web service call for an order: whether a response came, whether it was approved, a
 * message and the ERP order number, each changeable through its setter.
 */
package com.dorrotec.sim3g.modulo.pedido.api.service;

public class RespostaWebService {
	
	private boolean respondeu;
	private boolean aprovado;
	private String mensagem;
	private String numeroPedidoERP;

	/**
	 * No-argument form leaves both flags false and both strings null until the setters run.
	 */
	public RespostaWebService() {	}
	
	public RespostaWebService(boolean respondeu, boolean aprovado, String mensagem, String numeroPedidoERP,
			String codigoERP) {
		this.respondeu = respondeu;
		this.aprovado = aprovado; 
		this.mensagem = mensagem;
		this.numeroPedidoERP = numeroPedidoERP;
	}

	public boolean getRespondeu() {
		return respondeu;
	}
	public void setRespondeu(boolean respondeu) {
		this.respondeu = respondeu;
	}
	public boolean getAprovado() {
		return aprovado;
	}
	public void setAprovado(boolean sucesso) {
		this.aprovado = sucesso;
	}
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	public String getNumeroPedidoERP() {
		return numeroPedidoERP;
	}

	public void setNumeroPedidoERP(String numeroPedidoERP) {
		this.numeroPedidoERP = numeroPedidoERP;
	}

}
