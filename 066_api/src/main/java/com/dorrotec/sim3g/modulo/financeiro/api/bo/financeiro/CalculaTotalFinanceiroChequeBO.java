/*
 * Totals getValor over the cheque list under FINANCEIROCHEQUELIST and stores the sum under
 * TOTALFINANCEIROCHEQUE, but only when a list is present.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalFinanceiroChequeBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		// getUnsafe is used here and its result is null-checked below, so a missing list is
		// handled as "nothing to total".
		List cheques = (List)contexto.getUnsafe("FINANCEIROCHEQUELIST");
		BigDecimal totalFinanceiroCheque = BigDecimal.valueOf(0);
		
		if (cheques != null)
		{
			Iterator chequeIterator = cheques.iterator();
			
			while (chequeIterator.hasNext())
			{	
				FinanceiroCheque cheque = (FinanceiroCheque)chequeIterator.next();
				totalFinanceiroCheque = totalFinanceiroCheque.add(cheque.getValor());
			}
		
			// When there is no list, TOTALFINANCEIROCHEQUE is not written at all, so any value
			// already under that key stays.
			contexto.set("TOTALFINANCEIROCHEQUE", totalFinanceiroCheque);
		}
	}
}
