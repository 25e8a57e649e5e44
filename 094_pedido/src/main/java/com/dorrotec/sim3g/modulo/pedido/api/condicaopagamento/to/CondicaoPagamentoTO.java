/*
 * Holds only a payment description; its final accessors cannot be overridden by subclasses.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class CondicaoPagamentoTO {
	private String descricao;

	/**
	 * @return Nome do pagamento
	 */
	public final String getDescricao() {
		return descricao;
	}

	public final void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
