/*
 * Casts the argument to PedidoParcela and returns its getValor BigDecimal as is, without rounding
 * or null handling.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.math.BigDecimal;

public class ReturnPedidoParcelaValor implements IRetornaBigDecimal {
	public BigDecimal getBigDecimal(Object obj) {
		return ((PedidoParcela)obj).getValor();
	}
}
