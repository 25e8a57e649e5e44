/*
 * Supplies an IRetornaBigDecimal accessor whose result does not depend on the object passed in.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;

import java.math.BigDecimal;

public class ReturnWVestPedidoProdutoQuantidade implements IRetornaBigDecimal
{
	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return null;
	}
}
