/*
 * Returns the partner's primary key for a FinanceiroAgricola; with no partner, calling getPK
 * throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

public class ReturnFinanceiroAgricolaParceiroId implements IRetornaLong{

	@Override
	public long getLong(Object objeto) {
		FinanceiroAgricola fa = (FinanceiroAgricola)objeto;
		return fa.getParceiro().getPK();
	}

}
