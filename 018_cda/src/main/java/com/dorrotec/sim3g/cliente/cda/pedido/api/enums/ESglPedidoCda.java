/*
 * Maps each constant to its string code, returned by getSgl.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.enums;

public enum ESglPedidoCda {

	GRUPO_DESCONTO("GRUPO_DESCONTO"),
	ALCADA("ALÇADA"), SGL_TIPO_APROVACAO_DESCONTO_ESCALONADO("PEDIDO_PERCENTUAL_DESCONTO");
	
	private String sgl;

	/**
	 * No constant uses this constructor, so sgl would stay null.
	 */
	private ESglPedidoCda() {
	}

	private ESglPedidoCda(String sgl) {
		this.sgl = sgl;
	}
	public String getSgl() {
		return sgl;
	}
}
