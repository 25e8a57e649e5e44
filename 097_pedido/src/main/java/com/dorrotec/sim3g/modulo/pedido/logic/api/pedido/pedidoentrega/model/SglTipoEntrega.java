/*
 * Two freight delivery kinds, giving their name as code and a lowercase-suffixed key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

public enum SglTipoEntrega {
	CIF, FOB;

	public String sigla() {
		return name();
	}

	public String nome() {
		return "standard.pedido.entrega.tipo." + name().toLowerCase();
	}
}
