/*
 * Sums item quantities across the orders in PEDIDOLIST and stores the BigDecimal result under
 * TOTALITENS. For each order it takes the order's total quantity when that is set and non-zero.
 * Otherwise it adds up the quantities of the order's product lines.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * @Command
 */
public class CalculaTotalItensPedidoListBO implements ICommand {

	/**
	 * @ElementType PEDIDOLIST
	 */
	public void execute(Context contexto) throws Exception {
		// An empty list leaves the total at zero.
		List pedidos = (List) contexto.get("PEDIDOLIST");
	
		BigDecimal totalItens = BigDecimal.valueOf(0L);
		Iterator it = pedidos.iterator();
		while (it.hasNext()) {
			Pedido pedido = (Pedido) it.next();
			// compareTo is used instead of equals, so 0 and 0.00 both count as zero. For example,
			// an order with a total of 0.00 and lines of 2 and 3 adds 5.
			if (pedido.getQuantidadeTotal() != null && DecimalUtils.zero().compareTo(pedido.getQuantidadeTotal()) != 0) {
				totalItens = totalItens.add(pedido.getQuantidadeTotal());
			} else {
				// sem quantidade total no pedido: soma as quantidades dos itens
				Iterator itPP = pedido.getPedidoProdutoList().iterator();
				while (itPP.hasNext()) {
					PedidoProduto pp = (PedidoProduto) itPP.next();
					totalItens = totalItens.add(pp.getQuantidade());
				}
			}
		}
	
		contexto.set("TOTALITENS", totalItens);
	}
}
