/*
 * Returns the due date stored on a FinanceiroTitulo as this field's Date, with no null check.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.util.Date;

public class ReturnFinanceiroTituloVencimento implements IRetornaDate{

	@Override
	public Date getDate(Object objeto) {
		return ((FinanceiroTitulo)objeto).getDataVencimento();
	}

}
