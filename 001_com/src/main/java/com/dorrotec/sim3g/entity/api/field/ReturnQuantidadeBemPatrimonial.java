/*
 * Returns the quantidade of a BemPatrimonial as a BigDecimal. ReturnSubTotalBemPatrimonial
 * multiplies this same value by valorUnitario.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;

import java.math.BigDecimal;

public class ReturnQuantidadeBemPatrimonial implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		BemPatrimonial bp = (BemPatrimonial)obj;
		return bp.getQuantidade();
	}

}
