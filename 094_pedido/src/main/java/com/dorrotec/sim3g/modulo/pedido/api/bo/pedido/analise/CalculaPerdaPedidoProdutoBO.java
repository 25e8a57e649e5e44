/*
 * Computes one item's difference between its sales total and its original total, and stores the
 * difference under PERDA.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalculaTotalPedidoProdutoBO;

import java.math.BigDecimal;

/**
 * Calcular a perda em um item do pedido.
 * 
 */
public class CalculaPerdaPedidoProdutoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        contexto.set("PERDA", calculaPerda((PedidoProduto) contexto.get("PEDIDOPRODUTO")));
    }

    /**
     * Metodo calculaPerda.
     * 
     * @param pedidoProduto
     * @return
     */
    public static BigDecimal calculaPerda(PedidoProduto pedidoProduto) {
        BigDecimal totalRealizado = CalculaTotalPedidoProdutoBO.calculaTotalVenda(pedidoProduto);
        BigDecimal totalAlvo = CalculaTotalPedidoProdutoBO.calculaTotalOriginal(pedidoProduto);
        // The result is negative when the item sold below its original total. For example, 90
        // minus 100 gives -10, and 110 minus 100 gives +10.
        return totalRealizado.subtract(totalAlvo);
    }

}
