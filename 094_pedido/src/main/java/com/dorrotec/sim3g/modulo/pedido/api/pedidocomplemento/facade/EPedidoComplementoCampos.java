/*
 * Maps each pedido complemento field, plus the entity name in WSCONFIGENTIDADE, to a fixed
 * lowercase string key that getValor returns unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade;

public enum EPedidoComplementoCampos {
	WSCONFIGENTIDADE("pedidocomplemento"),
	CAMPO_UNIDADERETIRADA("unidaderetirada"),
	CAMPO_UNIDADEFATURAMENTO("unidadefaturamento"),
	CAMPO_NUMEROPEDIDO("numeropedido"),
	CAMPO_NUMEROPEDIDOERP("numeropedidoerp"),
	CAMPO_DATAVENCIMENTO("datavencimento"),
	CAMPO_DATAINICIO("datainicio"),
	CAMPO_DATAFINALIZACAO("datafinalizacao"),
	CAMPO_OBSERVACAOPEDIDO("observacaopedido"),
	CAMPO_OBSERVACAONOTAFISCAL("observacaonotafiscal"),
	CAMPO_OBSERVACAOEXPEDICAO("observacaoexpedicao"),
	CAMPO_OBSERVACAOENTREGA("observacaoentrega"),
	CAMPO_OBSERVACAOSITUACAO("observacaosituacao"),
	CAMPO_OBSERVACAOCONDICAO("observacaocondicao"),
	COMPLEMENTO_CAMPO_1("complemento_campo_1"),
	COMPLEMENTO_CAMPO_2("complemento_campo_2"),
	COMPLEMENTO_CAMPO_3("complemento_campo_3"),
	COMPLEMENTO_CAMPO_4("complemento_campo_4"),
	COMPLEMENTO_CAMPO_5("complemento_campo_5");
	/**
	 * Holds the constructor argument as given. For example, CAMPO_NUMEROPEDIDOERP.getValor()
	 * returns "numeropedidoerp", so renaming a constant in Java leaves its string key as it was.
	 */
	private String descricao;
	private EPedidoComplementoCampos(String nomeEntidade) {
		descricao = nomeEntidade;
	}
	public String getValor() {
		return descricao;
	}
}
