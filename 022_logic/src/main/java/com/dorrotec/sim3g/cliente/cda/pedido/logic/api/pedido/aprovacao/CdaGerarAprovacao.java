/*
 * Holds the result of an approval decision, whether to generate approval and an optional note to
 * go with it.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao;

public class CdaGerarAprovacao {
	private String observacaoAprovacao;
	/**
	 * Defaults to true, so a new instance asks for approval until it is set to false.
	 */
	private boolean gerarAprovacao = true;

	public CdaGerarAprovacao() {
	}

	public void setGerarAprovacao(boolean gerarAprovacao) {
		this.gerarAprovacao = gerarAprovacao;
	}

	public boolean isGerarAprovacao() {
		return gerarAprovacao;
	}
	public String getObservacaoAprovacao() {
		return observacaoAprovacao;
	}

	public void setObservacaoAprovacao(String observacaoAprovacao) {
		this.observacaoAprovacao = observacaoAprovacao;
	}

}
