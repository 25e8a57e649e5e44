/*
 * Marker type with no methods; PedidoProdutoComPkComponent only stores it and hands it back.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

public interface IValidaVendaPedidoProdutoStrategy<T extends IPedidoProdutoVO> {

}
