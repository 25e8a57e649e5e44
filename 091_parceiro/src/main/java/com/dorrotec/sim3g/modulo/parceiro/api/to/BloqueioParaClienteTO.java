/*
 * Pairs a requerAprovacao flag with a fase string. Both are set by the only constructor and can be
 * changed later through the setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

public class BloqueioParaClienteTO {
	
	private boolean requerAprovacao;
	
	private String fase;

	public BloqueioParaClienteTO(boolean requerAprovacao, String fase){
		this.requerAprovacao = requerAprovacao;
		this.fase = fase;
	}

	public boolean isRequerAprovacao() {
		return requerAprovacao;
	}

	public void setRequerAprovacao(boolean requerAprovacao) {
		this.requerAprovacao = requerAprovacao;
	}

	public String getFase() {
		return fase;
	}

	public void setFase(String fase) {
		this.fase = fase;
	}
}
