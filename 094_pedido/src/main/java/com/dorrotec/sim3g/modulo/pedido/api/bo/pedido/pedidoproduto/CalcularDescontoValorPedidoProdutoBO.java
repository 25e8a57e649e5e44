/*
 * Stores under DESCONTOVALOR the per-unit discount of an order line, which is the original price
 * minus the sale price.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalcularDescontoValorPedidoProdutoBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		contexto.set("DESCONTOVALOR", calculaDescontoValor(pedidoProduto));		
	}
	
	/**
	 * Calculando o desconto Reais
	 * */
	public static BigDecimal calculaDescontoValor(PedidoProduto pedidoProduto){
		// A missing original price or a zero sale price both yield zero. Otherwise 5.00 − 4.50,
		// for example, gives 0.50, which is per unit and is not multiplied by quantity.
		if( pedidoProduto.getPrecoOriginal()==null ){
			return BigDecimal.valueOf(0);
		} else {
			BigDecimal valorDesconto;
			BigDecimal zero = BigDecimal.valueOf(0);
			// Sem desconto quando o preco de venda e zero
			if (zero.compareTo(pedidoProduto.getPrecoVenda()) != 0) {
				 valorDesconto = pedidoProduto.getPrecoOriginal().subtract(pedidoProduto.getPrecoVenda());
				 return valorDesconto ;
			}
			return BigDecimal.valueOf(0);
		}
	}
}
