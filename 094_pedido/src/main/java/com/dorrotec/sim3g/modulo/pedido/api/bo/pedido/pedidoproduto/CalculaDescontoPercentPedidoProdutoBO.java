/*
 * Computes a line's discount as a percentage of its original value and stores it under
 * DESCONTOPORCENT. The static helpers are also called by other commands, such as
 * CalculaOperacaoTabPreProdutoBO, which reuses calculaDesconto on its totals.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaDescontoPercentPedidoProdutoBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		
		BigDecimal desconto = calculaDescontoPelosTotais(pedidoProduto);
		
		contexto.set("DESCONTOPORCENT", desconto);
		
	}
	
	/**
	 * Compares quantity times original price with quantity times sale price. For example, 10 units
	 * at 5.00 originally and 4.50 now give 50 against 45, a 10 percent discount.
	 */
	public static BigDecimal calculaDescontoPelosTotais(PedidoProduto pedidoProduto) {
		BigDecimal precoOriginal = pedidoProduto.getPrecoOriginal();
		BigDecimal quantidade    = pedidoProduto.getQuantidade();
		BigDecimal totalOriginal = quantidade.multiply( precoOriginal );
		BigDecimal total         = CalculaTotalPedidoProdutoBO.calculaTotalVenda(pedidoProduto);
		return calculaDesconto(totalOriginal, total);
	}
	
	public static void calculaDescontoPelosPrecos(PedidoProduto pedidoProduto) {
		calculaDesconto( pedidoProduto.getPrecoOriginal(), pedidoProduto.getPrecoVenda() );
	}
	
	/**
	 * Example: an original of 200 and a discounted value of 150 give 150/200 = 0.75, then (1 -
	 * 0.75) × 100 = 25. A zero original returns 0, and a discounted value above the original
	 * yields a negative percentage.
	 */
	public static BigDecimal calculaDesconto(BigDecimal valorOriginal, BigDecimal valorComDesconto){
		BigDecimal descontoPorcent = BigDecimal.valueOf(0);
		//Evitar do calculo do desconto ser por zero
		if (valorOriginal.compareTo(BigDecimal.valueOf(0)) != 0) {
			/* Divide o valor com desconto pelo valor original, subtrai o resultado de 1
			 * e multiplica por 100 para obter o percentual de desconto. */
			descontoPorcent = DecimalUtils.dividir(valorComDesconto, valorOriginal, 4);
			descontoPorcent = BigDecimal.valueOf(1).subtract(descontoPorcent).multiply(BigDecimal.valueOf(100));
		}
		return descontoPorcent;
	}
}
