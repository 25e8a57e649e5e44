/*
 * Returns the due date of a FinanceiroCheque, as stored, for use as this field's Date value.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

import java.util.Date;

public class ReturnFinanceiroChequeVencimento implements IRetornaDate{

	@Override
	public Date getDate(Object objeto) {
		return ((FinanceiroCheque)objeto).getDataVencimento();
	}

}
