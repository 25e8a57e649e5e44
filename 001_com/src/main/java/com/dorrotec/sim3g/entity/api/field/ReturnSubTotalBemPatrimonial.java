/*
 * Computes a BemPatrimonial subtotal as quantidade times valorUnitario.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;

import java.math.BigDecimal;

public class ReturnSubTotalBemPatrimonial implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		BemPatrimonial bp = (BemPatrimonial)obj;
		// The scales of the two factors add, so 2.5 times 10.00 gives 25.000. A null factor throws
		// NullPointerException.
		return bp.getQuantidade().multiply(bp.getValorUnitario());
	}
}
