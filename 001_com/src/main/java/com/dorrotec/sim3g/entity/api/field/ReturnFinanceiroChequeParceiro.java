/*
 * Yields the primary key of a FinanceiroCheque's partner; unlike the title reader, a missing
 * partner throws NullPointerException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

public class ReturnFinanceiroChequeParceiro implements IRetornaLong{

	@Override
	public long getLong(Object objeto) {
		return ((FinanceiroCheque)objeto).getParceiro().getPK();
	}

}
