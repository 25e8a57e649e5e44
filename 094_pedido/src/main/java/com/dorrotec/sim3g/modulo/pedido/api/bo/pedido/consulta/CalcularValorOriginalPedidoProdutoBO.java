package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalcularValorOriginalPedidoProdutoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
        PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
        BigDecimal valorTotalOriginalPedidoProduto = calculaValorOriginal(pedidoProduto);
        contexto.set("VALORTOTALORIGINALPEDIDOPRODUTO", valorTotalOriginalPedidoProduto);
    }

	/**
	 * Sem preço original usa o preço de venda; preço original zero resulta em zero.
	 */
	public static BigDecimal calculaValorOriginal(PedidoProduto pedidoProduto) {
		// Example: original price 10.00 and quantity 3 give 30.00. With no original price the sale
		// price is multiplied by quantity instead. compareTo ignores scale, so 0.00 also yields
		// zero.
		return  (
				(pedidoProduto.getPrecoOriginal() == null) ?
					    pedidoProduto.getPrecoVenda().multiply(pedidoProduto.getQuantidade()) :    
					    (BigDecimal.valueOf(0).compareTo(pedidoProduto.getPrecoOriginal()) != 0 ?
							pedidoProduto.getPrecoOriginal().multiply(pedidoProduto.getQuantidade()):
							BigDecimal.valueOf(0)));
	}
}
