/*
 * Computes the order's sale total and original total by summing the per-item results from
 * CalculaTotalPedidoProdutoBO, and derives the discount from the two. Only the value written back
 * to the order is rounded. The three context keys keep the unrounded figures. The static helpers
 * can be called without a context to get either total.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalculaTotalPedidoProdutoBO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;

public class CalculaValorTotalPedidoBO implements ICommand {
    
    @Override
    public void execute(Context contexto) throws Exception {
        
        Pedido pedido = (Pedido)contexto.get("PEDIDO");
        
        BigDecimal total = calculaValorTotal(pedido);
        BigDecimal totalOriginal = calculaValorTotalOriginal(pedido);
		// The discount comes from the unrounded totals, so it can differ from a difference taken
		// between rounded values.
		BigDecimal valorDesconto = DecimalUtils.diminuir(totalOriginal,total); 
		
        // Only the order's stored valorTotal is rounded, so TOTALPEDIDO in the context can differ
        // from it in the last decimal places.
        pedido.setValorTotal(DecimalUtils.arrendonda(total));
        
        contexto.set("TOTALPEDIDO", total);
		contexto.set("TOTALPEDIDOORIGINAL", totalOriginal);
		contexto.set("VALORDESCONTO", valorDesconto);
    }
    
    /**
     * Calcula o valor total dos itens que estão no pedido.
     * @param pedido
     * @return BigDecimal
     */
    public static BigDecimal calculaValorTotal(Pedido pedido) {
        // A null item list leaves the sum at zero rather than failing.
        BigDecimal total = BigDecimal.valueOf(0);
        if (pedido.getPedidoProdutoList() != null) {
            for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
                PedidoProduto pp = (PedidoProduto) it.next();
                // Each item contributes its sale total as computed by
                // CalculaTotalPedidoProdutoBO.calculaTotalVenda.
                total = total.add(CalculaTotalPedidoProdutoBO.calculaTotalVenda(pp));
            }

        }
        return total;
    }

	/**
	 * Calcula o valor total original dos itens que estão no pedido.
	 * @param pedido
	 * @return BigDecimal
	 */
	public static BigDecimal calculaValorTotalOriginal(Pedido pedido) {
		BigDecimal total;
		total = BigDecimal.valueOf(0);
		if (pedido.getPedidoProdutoList() != null) {
			for (Iterator it = pedido.getPedidoProdutoList().iterator(); it.hasNext();) {
				PedidoProduto pp = (PedidoProduto) it.next();
				// Each item contributes its original total from calculaTotalOriginal, which
				// mirrors the sale total loop above.
				total = total.add(CalculaTotalPedidoProdutoBO.calculaTotalOriginal(pp));
			}

		}
		return total;
	}

}
