/*
 * Returns a FinanceiroTitulo's original value as this field's BigDecimal; the argument must be a
 * FinanceiroTitulo.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.math.BigDecimal;

public class ReturnFinanceiroTituloValorOriginal implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((FinanceiroTitulo)obj).getValorOriginal();
	}

}
