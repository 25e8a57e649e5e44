/*
 * Lists the two ways of handling an exceeded limit, each pairing a short code with a label key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito;

public enum ESglLogicaExceder {
	GERAR_APROVACAO("APR", "gerar.aprovacao"), 
	BLOQUEAR("BLQ", "bloquear");

	private String sgl;
	private String label;

	ESglLogicaExceder(String sgl, String label) {
		this.sgl = sgl;
		this.label = label;
	}

	public String getSgl() {
		return sgl;
	}

	public String getLabel() {
		return label;
	}
}
