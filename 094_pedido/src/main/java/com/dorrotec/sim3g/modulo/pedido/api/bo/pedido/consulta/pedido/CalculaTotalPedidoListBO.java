/*
 * Adds the value total of every order in PEDIDOLIST and stores the sum under VALORTOTAL. An empty
 * list gives zero.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * @Command
 */
public class CalculaTotalPedidoListBO implements ICommand {

	/**
	 * @ElementType PEDIDOLIST
	 */
	public void execute(Context contexto) throws Exception {
		List pedidos = (List) contexto.get("PEDIDOLIST");

		BigDecimal total = BigDecimal.valueOf(0L);
		Iterator it = pedidos.iterator();
		while (it.hasNext()) {
			Pedido pedido = (Pedido) it.next();
			// Each order's value total must be non-null for add to succeed.
			total = total.add(pedido.getValorTotal());
		}

		contexto.set("VALORTOTAL", total);
	}
}
