/*
 * Sums getValorTotal over the list a previous command left under FINANCEIROAGRICOLALIST and stores
 * the sum under TOTALFINANCEIROAGRICOLA.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalFinanceiroAgricolaListBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		// The list must already be in the Context, because the iterator call below needs a
		// non-null list.
		List financeiroList = (List) contexto.get("FINANCEIROAGRICOLALIST");

		// Starting from zero makes an empty list store 0. For example, values 10.50 and 4.25 give
		// 14.75.
		BigDecimal calculoTotal = BigDecimal.valueOf(0);

		Iterator vencidosIterator = financeiroList.iterator();

		while (vencidosIterator.hasNext()) {

			FinanceiroAgricola financeiro = (FinanceiroAgricola) vencidosIterator.next();

			// Unlike the search commands that skip null values, this adds each value directly, so
			// a null getValorTotal makes BigDecimal.add throw NullPointerException.
			calculoTotal = calculoTotal.add( financeiro.getValorTotal() );

		}

		contexto.set("TOTALFINANCEIROAGRICOLA", calculoTotal );
	
		
	}
}
