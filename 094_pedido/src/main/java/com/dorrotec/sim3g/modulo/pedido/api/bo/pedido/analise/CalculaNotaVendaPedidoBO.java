/*
 * Grades an order on the four-level NotaVenda scale and stores the grade under NOTAVENDA. The
 * realised sales total is compared in turn with the target total, the minimum total and the cost
 * total. Each of these four sums is built from the order's items by the static helpers of the
 * sibling classes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

/**
 * Calcular a nota da venda para o pedido.
 * 
 */
public class CalculaNotaVendaPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        int nota = calculaNotaVendaPedido(pedido);
        contexto.set("NOTAVENDA", new Integer(nota));
    }

    /**
     * Metodo calculaNotaVendaPedido.
     * 
     * @param pedido
     * @return
     */
    public static int calculaNotaVendaPedido(Pedido pedido) {
        int nota;
        BigDecimal totalRealizado = CalculaAlvoAtingidoPedidoBO.calculaAlvoAtingido(pedido);
        BigDecimal totalMinimo = CalculaTotalMinimoPedidoBO.calculaTotalMinimoPedido(pedido);
        BigDecimal totalAlvo = CalculaAlvoVendaPedidoBO.calculaAlvoVenda(pedido);

        BigDecimal custoTotal = CalculaCustoTotalPedidoBO.calculaCustoTotalPedido(pedido);

        // The checks run from the highest threshold down. Reaching the target counts as OTIMA, and
        // reaching the minimum counts as BOA. A total equal to the cost falls to PESSIMA, because
        // that comparison is strict. For example, with realised 120, target 150, minimum 110 and
        // cost 100, the result is BOA (3).
        nota = totalRealizado.compareTo(totalAlvo) >= 0 ? NotaVenda.OTIMA : 
            totalRealizado.compareTo(totalMinimo) >= 0 ? NotaVenda.BOA :
            totalRealizado.compareTo(custoTotal) > 0 ? NotaVenda.RUIM :
            NotaVenda.PESSIMA;
        return nota;
    }
}
