/*
 * Keeps the orders that have at least one product line whose product key equals the key of
 * PRODUTO. Orders are kept in their original sequence in a new list, which replaces PEDIDOLIST.
 * Without a product, nothing changes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltraPedidoListPorProduto implements ICommand {

	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");

		if (produto != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			List resultado = new ArrayList();

			long idProduto = produto.getPK();

			for (Iterator it = pedidos.iterator(); it.hasNext();) {
				Pedido pedido = (Pedido) it.next();
				for (Iterator itPedidoProduto = pedido.getPedidoProdutoList().iterator(); itPedidoProduto.hasNext();) {
					PedidoProduto pedidoProduto = (PedidoProduto) itPedidoProduto.next();
					// Keys are compared as primitive longs, so equal keys match even when the
					// entities are different instances.
					if (idProduto == pedidoProduto.getProduto().getPK()) {
						resultado.add(pedido);
						// Leaving the inner loop after the first matching line means an order
						// holding the product on several lines is added only once.
						break;
					}
				}
			}

			contexto.set("PEDIDOLIST", resultado);
		}

	}

}
