/*
 * Sums a target value over every item of an order and stores the result under ALVOVENDA. The
 * per-item value comes from CalculaTotalPedidoProdutoBO.calculaTotalOriginal. The grade, overrun
 * and percentage calculations read it through the static method.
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
 * Calcular o total esperado em pedidos.
 * 
 */
public class CalculaAlvoVendaPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        contexto.set("ALVOVENDA", calculaAlvoVenda((Pedido) contexto.get("PEDIDO")));
    }

    /**
     * Metodo calculaAlvoVenda.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaAlvoVenda(Pedido pedido) {
        BigDecimal alvoVenda = BigDecimal.valueOf(0);
        // An order with a null item list has a target of zero. For example, items with original
        // totals 40 and 60 give 100.
        if (pedido.getPedidoProdutoList() != null) {
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
                PedidoProduto pp = (PedidoProduto) it.next();
                alvoVenda = alvoVenda.add(CalculaTotalPedidoProdutoBO.calculaTotalOriginal(pp));
            }
        }
        return alvoVenda;
    }
}
