/*
 * Returns a FinanceiroCheque's value as the BigDecimal for this field; the argument must be a
 * FinanceiroCheque.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

import java.math.BigDecimal;

public class ReturnFinanceiroChequeValor implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((FinanceiroCheque)obj).getValor();
	}

}
