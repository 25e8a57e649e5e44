/*
 * Returns a FinanceiroCheque's cheque number as text, exactly as the entity stores it, without
 * formatting.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

public class ReturnFinanceiroChequeNumeroCheque implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		return ((FinanceiroCheque)objeto).getNumeroCheque();
	}

}
