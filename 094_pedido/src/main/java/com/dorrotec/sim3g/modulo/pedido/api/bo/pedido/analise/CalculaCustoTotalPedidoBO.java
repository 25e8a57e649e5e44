/*
 * Sums the cost of every item of an order and stores it under CUSTOTOTALPEDIDO. Each item's cost
 * is its cost price times its quantity, computed by CalculaCustoTotalPedidoProdutoBO. The order
 * grade uses the static method as its lowest threshold.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Calcular o custo total do pedido.
 * 
 */
public class CalculaCustoTotalPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        contexto.set("CUSTOTOTALPEDIDO", calculaCustoTotalPedido((Pedido) contexto.get("PEDIDO")));
    }

    /**
     * Metodo calculaCustoTotalPedido.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaCustoTotalPedido(Pedido pedido) {
        BigDecimal custoTotal = BigDecimal.valueOf(0);
        // A null item list gives zero cost. For example, items with cost 2 and quantity 3, and
        // cost 5 and quantity 1, give 6 + 5 = 11.
        if (pedido.getPedidoProdutoList() != null) {
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
                PedidoProduto pp = (PedidoProduto) it.next();
                BigDecimal custoItem = CalculaCustoTotalPedidoProdutoBO.calculaCustoTotalPedidoProduto(pp);
                custoTotal = custoTotal.add(custoItem);
            }
        }
        return custoTotal;
    }

}
