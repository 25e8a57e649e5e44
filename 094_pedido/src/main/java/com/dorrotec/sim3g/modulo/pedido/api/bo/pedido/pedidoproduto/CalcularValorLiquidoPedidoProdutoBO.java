/*
 * Stores under VALORLIQUIDOPEDIDOPRODUTO the line's sale price times its quantity, e.g. 4.50 × 10
 * = 45.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CalcularValorLiquidoPedidoProdutoBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		contexto.set("VALORLIQUIDOPEDIDOPRODUTO", calculaValorLiquido(pedidoProduto));
	}
	
	/**
	 * Calculando valorLiquido do pedido
	 * */
	public static BigDecimal calculaValorLiquido(PedidoProduto pedidoProduto){
		BigDecimal valorLiquido;

		// A zero sale price returns a fresh zero without multiplying, so the quantity is not read
		// in that case.
		if (BigDecimal.valueOf(0).compareTo(pedidoProduto.getPrecoVenda()) != 0) {
			valorLiquido = pedidoProduto.getPrecoVenda().multiply(pedidoProduto.getQuantidade());
			return valorLiquido ;
		}
		else{
		return  BigDecimal.valueOf(0);
		}
		
	}
}
