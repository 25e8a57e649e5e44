/*
 * Loads the FinanceiroAgricola records for the Context's Parceiro and sums their getValorTotal
 * values. It stores the sum under CALCULOTOTAL and the list under FINANCEIROAGRICOLALIST, the same
 * keys as the per-Local variant.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiroagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class BuscaFinanceiroAgricolaListPorParceiroBO implements ICommand
{
 	public void execute(Context ctx) throws Exception
	{
		Parceiro parceiro = (Parceiro) ctx.get("PARCEIRO");
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		// The DAO must return a non-null list, since it is iterated immediately.
		List financeiroList = dao.busca(parceiro);
		
		// Instancia variavel para guardar a soma dos valores totais
		BigDecimal calculoTotal = BigDecimal.ZERO;
				
		// Itera a lista
		Iterator vencidosIterator = financeiroList.iterator();
		
		// Roda a lista para calcular a soma dos valores totais informados
		while (vencidosIterator.hasNext())
		{
			FinanceiroAgricola financeiroAgricola = (FinanceiroAgricola)vencidosIterator.next();
			
			BigDecimal bd = financeiroAgricola.getValorTotal();
			
			// Records without a total are left out of the sum rather than failing. For example,
			// 30, null and 20 give 50, and an empty list gives 0.
			if ( bd != null )
			{
				calculoTotal = calculoTotal.add(bd);
			}
		}

		ctx.set("CALCULOTOTAL", calculoTotal );
		// Because the per-Local variant writes these same two keys, running both on one Context
		// leaves the later command's list and total.
		ctx.set("FINANCEIROAGRICOLALIST",financeiroList);
	
		
	}
}
