/*
 * Grades a single item on the NotaVenda scale and stores the grade under NOTAVENDAPEDIDOPRODUTO.
 * The item's sales total is compared only with its minimum total (cost plus profitability) and
 * with its cost.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalculaTotalPedidoProdutoBO;

import java.math.BigDecimal;

/**
 * Calcular a nota da venda para um item do pedido.
 * 
 */
public class CalculaNotaVendaPedidoProdutoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        PedidoProduto pedidoProduto = (PedidoProduto) contexto.get("PEDIDOPRODUTO");
        int nota = calculaNotaVendaPedidoProduto(pedidoProduto);
        contexto.set("NOTAVENDAPEDIDOPRODUTO", new Integer(nota));
    }

    /**
     * Metodo calculaNotaVendaPedidoProduto.
     * 
     * @param pedidoProduto
     * @return
     */
    public static int calculaNotaVendaPedidoProduto(PedidoProduto pedidoProduto) {
        int nota;
        BigDecimal totalRealizado = CalculaTotalPedidoProdutoBO.calculaTotalVenda(pedidoProduto);

        BigDecimal totalEsperado = CalculaTotalMinimoPedidoProdutoBO
                .calculaTotalMinimoPedidoProduto(pedidoProduto);

        BigDecimal custoTotal = CalculaCustoTotalPedidoProdutoBO
                .calculaCustoTotalPedidoProduto(pedidoProduto);

        // This differs from the order-level grade. Here OTIMA needs strictly more than the
        // minimum, exactly the minimum gives BOA, and matching the cost still gives RUIM.
        // compareTo ignores scale, so 120 and 120.00 count as equal. For example, with cost 100
        // and profitability 20, the minimum is 120: a total of 130 gives OTIMA, 120 gives BOA, 100
        // gives RUIM and 90 gives PESSIMA.
        nota = totalRealizado.compareTo(totalEsperado) > 0
            ? NotaVenda.OTIMA
            : totalRealizado.compareTo(totalEsperado) == 0
                ? NotaVenda.BOA
                : totalRealizado.compareTo(custoTotal) >= 0
                    ? NotaVenda.RUIM
                    : NotaVenda.PESSIMA;
        return nota;
    }
}
