/*
 * Yields the partner key of a FinanceiroTitulo, using 0 when the title has no partner instead of
 * failing.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

public class ReturnFinanceiroTituloParceiro implements IRetornaLong{

	@Override
	public long getLong(Object objeto) {
		FinanceiroTitulo ft = (FinanceiroTitulo)objeto;
		return ft.getParceiro() == null? 0 : ft.getParceiro().getPK();
	}

}
