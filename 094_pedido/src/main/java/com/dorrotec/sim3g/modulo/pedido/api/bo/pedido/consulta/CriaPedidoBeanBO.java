/*
 * Turns each order in PEDIDOLIST into a PedidoVO carrying its total discount and total original
 * value, and stores the resulting list under PEDIDOVOLIST. getValores fills two instance fields
 * that execute reads right after, so the instance holds per-order state and the two calls must
 * happen in that order.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.PedidoVO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalcularDescontoValorPedidoProdutoBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaPedidoBeanBO implements ICommand {
	private BigDecimal valorDesconto;
	
	private BigDecimal valorOriginal;

	public void execute(Context contexto) throws Exception {
        List pedidos = (List)contexto.get("PEDIDOLIST");
        List pedidoList = new ArrayList(0);

        Iterator i = pedidos.iterator();
        while (i.hasNext()) {
            Pedido p = (Pedido)i.next();
            getValores(p);
            pedidoList.add(new PedidoVO(p, valorDesconto, valorOriginal));
        }
        contexto.set("PEDIDOVOLIST", pedidoList);
    }
	
	/**
	 * Resets both totals before summing, so values never carry over from the previous order.
	 */
	public void getValores(Pedido pedido) throws Exception {
	    valorDesconto = BigDecimal.valueOf(0);
	    valorOriginal = BigDecimal.valueOf(0);
	    
        List itens = pedido.getPedidoProdutoList();
      
        Iterator i = itens.iterator();
        while (i.hasNext()) {
            PedidoProduto pp = (PedidoProduto)i.next();
            
            BigDecimal desconto = CalcularDescontoValorPedidoProdutoBO.calculaDescontoValor(pp);
            // The discount returned for the item is multiplied by quantity here, while
            // calculaValorOriginal already includes quantity; e.g. a returned 2.00 with quantity 3
            // adds 6.00.
            valorDesconto = valorDesconto.add(desconto.multiply(pp.getQuantidade()));
            
            valorOriginal = valorOriginal.add(CalcularValorOriginalPedidoProdutoBO.calculaValorOriginal(pp));
        }
    }
}
