/*
 * Computes one item's cost as cost price times quantity and stores it under
 * CUSTOTOTALPEDIDOPRODUTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

/**
 * Calcular o custo total de um item do pedido.
 * 
 */
public class CalculaCustoTotalPedidoProdutoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        contexto.set("CUSTOTOTALPEDIDOPRODUTO",
                calculaCustoTotalPedidoProduto((PedidoProduto) contexto.get("PEDIDOPRODUTO")));
    }

    /**
     * Metodo calculaCustoTotalPedidoProduto.
     * 
     * @param pedidoProduto
     * @return
     */
    public static BigDecimal calculaCustoTotalPedidoProduto(PedidoProduto pedidoProduto) {
        // Both getters must return non-null values, or multiply throws NullPointerException. For
        // example, 2.50 times 4 gives 10.00, because the result's scale is the sum of the
        // operands' scales.
        BigDecimal custoItem = pedidoProduto.getPrecoCusto().multiply(pedidoProduto.getQuantidade());
        return custoItem;
    }
}
