/*
 * Holds one observation string, fixed at construction since there is no setter.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public class JustificativaTO {
	private String observacao;

	public JustificativaTO(String observacao) {
		super();
		this.observacao = observacao;
	}
	public String getObservacao() {
		return observacao;
	}
	
}
