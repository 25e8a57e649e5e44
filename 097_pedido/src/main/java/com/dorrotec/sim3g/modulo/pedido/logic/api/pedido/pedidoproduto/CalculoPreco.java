/*
 * Turns a price into a PrecoVO whose first two values are that same price and whose third is null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.sim3g.modulo.pedido.logic.api.calculo.ICalculoPreco;

import java.math.BigDecimal;

public class CalculoPreco implements ICalculoPreco {

	@Override
	public PrecoVO calcula(BigDecimal preco) {
		return new PrecoVO(preco, preco, null);
	}

}
