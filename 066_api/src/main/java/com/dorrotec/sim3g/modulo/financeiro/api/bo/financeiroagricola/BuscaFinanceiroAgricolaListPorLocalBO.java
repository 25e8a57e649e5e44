/*
 * Loads the FinanceiroAgricola records for the Context's Local and sums their getValorTotal
 * values. It stores the sum under CALCULOTOTAL and the list itself under FINANCEIROAGRICOLALIST,
 * so the records and their total are set in one step.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiroagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class BuscaFinanceiroAgricolaListPorLocalBO implements ICommand
{
 	public void execute(Context ctx) throws Exception
	{
		Local local = (Local) ctx.get("LOCAL");
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		// The list is iterated below before being stored, so the DAO has to return a non-null
		// list.
		List financeiroList = dao.busca(local);

		// Variavel para guardar a soma dos valores totais
		BigDecimal calculoTotal = BigDecimal.ZERO;
				
		// Iterator para a lista
		Iterator vencidosIterator = financeiroList.iterator();
		
		// Roda a lista somando os valores totais informados
		while (vencidosIterator.hasNext())
		{
			FinanceiroAgricola financeiroAgricola = (FinanceiroAgricola)vencidosIterator.next();
			
			BigDecimal valorTotal = financeiroAgricola.getValorTotal();
			
			// Null totals are skipped instead of added, which keeps add from throwing. For
			// example, values 100, null and 50 give 150.
			if ( valorTotal != null)
			{
				calculoTotal = calculoTotal.add(valorTotal);
			}
		}

		// An empty list still stores a total, 0, alongside the empty list.
		ctx.set("CALCULOTOTAL", calculoTotal );
		ctx.set("FINANCEIROAGRICOLALIST",financeiroList);
		
	}
}
