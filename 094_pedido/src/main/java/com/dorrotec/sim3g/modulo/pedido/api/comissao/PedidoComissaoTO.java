/*
 * Holds one commission entry, made of a key, a user and a BigDecimal value. All three are fixed at
 * construction and exposed only through getters, and toJson builds a flat JSON object by string
 * concatenation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.comissao;

import java.math.BigDecimal;

public class PedidoComissaoTO {

	private String chave;
	private String usuario;
	private BigDecimal valor;

	public PedidoComissaoTO(final String chave, final String usuario, final BigDecimal valor) {
		this.chave = chave;
		this.usuario = usuario;
		this.valor = valor;
	}

	public final String getChave() {
		return this.chave;
	}

	public final String getUsuario() {
		return usuario;
	}

	public final BigDecimal getValor() {
		return this.valor;
	}

	/**
	 * Each value is written as a JSON string, so a valor of 12.50 appears as "12.50". A null field
	 * becomes the text null inside quotes.
	 */
	public String toJson() {
		return "{\"chave\":\"" + this.chave + "\"," +
				"\"usuario\":\"" + this.usuario + "\"," +
				"\"valor\":\"" + this.valor + "\"}";
	}

}
