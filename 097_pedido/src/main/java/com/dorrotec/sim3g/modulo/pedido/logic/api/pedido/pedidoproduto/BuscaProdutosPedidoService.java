/*
 * Builds a product query, without running it, that keeps only the products appearing as items of
 * one order. An order-item query filtered by the order id is nested as a subquery in the product
 * query, and the product module gets the result through IBuscaProdutosPedidoService.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.query.PedidoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaProdutosPedidoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;

/**
 * Query of the products that are items of an order, for the produto module (catalogue).
 */
public class BuscaProdutosPedidoService implements IBuscaProdutosPedidoService {

	@Override
	public QueryBuilder<? extends QueryBuilder> getQueryProdutosDoPedido(long idPedido) throws Exception {
		PedidoProdutoQueryBuilder itens = PedidoProdutoQueryBuilder.and().pedido(new Identity<IPedidoAggregate>(idPedido));
		// Matches idProduto against the produto field of the item subquery.
		return ProdutoQueryBuilder.and().in("idProduto", "produto", itens);
	}
}
