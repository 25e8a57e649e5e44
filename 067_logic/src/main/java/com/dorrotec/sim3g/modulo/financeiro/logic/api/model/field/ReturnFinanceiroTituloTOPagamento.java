/*
 * Date reader that takes a FinanceiroTituloTO and returns the payment date of its nested titulo.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.model.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;

import java.util.Date;

public class ReturnFinanceiroTituloTOPagamento implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		return ((FinanceiroTituloTO)objeto).getTitulo().getDataPagamento();
	}

}
