/*
 * Declares no methods; the component only stores instances of it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2;

public interface IValidaVendaPedidoProdutoGradeV2Strategy<T extends IPedidoProdutoGradeV2VO<?>>{


	

}
