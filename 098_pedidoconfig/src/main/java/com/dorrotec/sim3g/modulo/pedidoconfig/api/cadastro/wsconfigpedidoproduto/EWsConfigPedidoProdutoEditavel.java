/*
 * Enum of two constants, TIPOPEDIDO and TIPOESTOQUE, with no fields or methods.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto;

public enum EWsConfigPedidoProdutoEditavel {
	TIPOPEDIDO,
	TIPOESTOQUE;
}
