/*
 * Contract for computing a PrecoVO price result from a quantity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.calculo;

import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PrecoVO;

import java.math.BigDecimal;

public interface ICalculoPreco {

	PrecoVO calcula(BigDecimal qtd);
	
}
