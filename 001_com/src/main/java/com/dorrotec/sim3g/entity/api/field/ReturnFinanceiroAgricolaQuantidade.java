/*
 * Supplies the quantity delivered, as recorded on a FinanceiroAgricola, as this field's BigDecimal
 * value, just as the getter returns it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.math.BigDecimal;

public class ReturnFinanceiroAgricolaQuantidade implements IRetornaBigDecimal{

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		return ((FinanceiroAgricola)obj).getQuantidadeEntregue();
	}

}
