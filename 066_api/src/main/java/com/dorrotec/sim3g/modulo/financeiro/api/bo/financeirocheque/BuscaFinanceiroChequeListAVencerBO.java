/*
 * Fetches the cheques not yet due for the Context's Parceiro and Local and sums their getValor
 * amounts. The sum goes under CALCULOTOTAL and the list under FINANCEIROCHEQUELIST, where
 * CalculaTotalFinanceiroChequeBO can also read it.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirocheque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroChequeDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class BuscaFinanceiroChequeListAVencerBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Local local = (Local)contexto.get("LOCAL");
		
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroChequeDAO dao = (IFinanceiroChequeDAO)DAOFactory.getDao(FinanceiroCheque.class);
		
		// The returned list is iterated before being stored, so it must not be null.
		List aVencerList = dao.buscaAVencer(parceiro, local);
		
		// Variavel para guarda a soma das parcelas a vencer
		BigDecimal calculoTotal = BigDecimal.ZERO;
				
		// Iterator para as listas
		Iterator aVencerIterator = aVencerList.iterator();
		
		// Roda a lista de parcelas a vencer
		while (aVencerIterator.hasNext())
		{
			FinanceiroCheque financeiroCheque = (FinanceiroCheque)aVencerIterator.next();
			// No null check is made here, unlike the agricultural sums, so a cheque with a null
			// getValor makes add throw. Values 200 and 75.50 give 275.50.
			calculoTotal = calculoTotal.add(financeiroCheque.getValor());
		}

		// With no cheques due, CALCULOTOTAL is 0 and the list stored is empty.
		contexto.set("CALCULOTOTAL", calculoTotal);
		contexto.set("FINANCEIROCHEQUELIST",aVencerList);
	}
}
