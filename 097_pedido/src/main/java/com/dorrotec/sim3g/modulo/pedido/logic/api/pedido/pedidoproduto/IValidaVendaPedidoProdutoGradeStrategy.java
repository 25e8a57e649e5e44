/*
 * Marker type for grade-level sale validation strategies; it declares no methods.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

public interface IValidaVendaPedidoProdutoGradeStrategy<T extends IPedidoProdutoGradeVO<?>> {
}
