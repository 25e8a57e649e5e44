/*
 * Returns the BigDecimal from getValor of a ViagemDespesa through IRetornaBigDecimal, passing a
 * null value through to the caller.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.math.BigDecimal;

public class ReturnViagemDespesaValor implements IRetornaBigDecimal
{
	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((ViagemDespesa)obj).getValor();
	}
}
