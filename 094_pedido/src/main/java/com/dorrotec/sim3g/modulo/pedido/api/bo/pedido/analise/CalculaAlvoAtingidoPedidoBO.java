/*
 * Sums a sales value over every item of an order and stores the result in the context under
 * ALVOATINGIDO. The per-item value comes from CalculaTotalPedidoProdutoBO.calculaTotalVenda. The
 * static method is also called directly by the grade and overrun calculations in this package.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalculaTotalPedidoProdutoBO;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Calcular o total realizado em pedidos.
 * 
 */
public class CalculaAlvoAtingidoPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        // The order is read from the PEDIDO key. If that key holds another type, the cast throws
        // ClassCastException.
        contexto.set("ALVOATINGIDO", calculaAlvoAtingido((Pedido) contexto.get("PEDIDO")));
    }

    /**
     * Metodo calculaAlvoAtingido.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaAlvoAtingido(Pedido pedido) {
        BigDecimal alvoAtingido = BigDecimal.valueOf(0);
        // A null item list gives zero instead of failing. For example, items whose sales totals
        // are 10 and 15 give 25.
        if (pedido.getPedidoProdutoList() != null) {
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
                PedidoProduto pp = (PedidoProduto) it.next();
                alvoAtingido = alvoAtingido.add(CalculaTotalPedidoProdutoBO.calculaTotalVenda(pp));
            }
        }
        return alvoAtingido;
    }

}
