/*
 * Maps the delivery fields of an order item to lowercase key strings, read through getValor.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade;

/**
 * Esta classe representa a entidade entrega 
 * 
 */
public enum EPedidoProdutoEntregaCampos {

	/**
	 * Holds the entity key rather than a field key.
	 */
	WSCONFIGENTIDADE("pedidoprodutoentrega"),
	CAMPO_DATACARREGAMENTO("datacarregamento"),
	CAMPO_DATAENTREGA("dataentrega"),
	CAMPO_OPERADORLOGISTICO("operadorlogistico"),
	CAMPO_LOCAL("local"),
	CAMPO_TRANSPORTADOR("transportador"),
	CAMPO_TIPOTRANSPORTE("tipotransporte"),
	CAMPO_VALORFRETE("valorfrete"),
	CAMPO_OBSERVACAOENTREGA("observacaoentrega"),
	/**
	 * This field is here but not in EPedidoEntregaCampos.
	 */
	CAMPO_QUANTIDADE("quantidade"),
	CAMPO_ENTREGAFUTURA("entregafutura");
	
	private String descricao;
	
	EPedidoProdutoEntregaCampos(String nomeEntidade) {
		this.descricao = nomeEntidade;
	}
	
	public String getValor() {
		return this.descricao;
	}
}
