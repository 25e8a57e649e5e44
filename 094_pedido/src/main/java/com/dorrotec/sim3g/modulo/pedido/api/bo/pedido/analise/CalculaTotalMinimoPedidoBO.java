/*
 * Sums every item's minimum total (its cost raised by its profitability percentage) and stores the
 * sum under TOTALVENDAESPERADA. The order grade uses the static method as its middle threshold.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Calcular o total esperado em pedidos.
 * 
 */
public class CalculaTotalMinimoPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        BigDecimal totalEsperado = calculaTotalMinimoPedido(pedido);
        contexto.set("TOTALVENDAESPERADA", totalEsperado);
    }

    /**
     * Metodo calculaTotalMinimoPedido.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaTotalMinimoPedido(Pedido pedido) {
        BigDecimal totalMinimo = BigDecimal.valueOf(0);
        // A null item list gives zero. For example, items with minimums 120 and 230 give 350.
        if (pedido.getPedidoProdutoList() != null) {
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
                PedidoProduto pp = (PedidoProduto) it.next();
                BigDecimal totalMinimoItem = CalculaTotalMinimoPedidoProdutoBO
                        .calculaTotalMinimoPedidoProduto(pp);
                totalMinimo = totalMinimo.add(totalMinimoItem);
            }
        }
        return totalMinimo;
    }

}
