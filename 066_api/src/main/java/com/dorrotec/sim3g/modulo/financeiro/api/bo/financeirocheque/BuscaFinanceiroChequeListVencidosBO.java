/*
 * Fetches the overdue cheques for the Context's Parceiro and Local and sums their getValor
 * amounts. The sum goes under CALCULOTOTAL and the list under FINANCEIROCHEQUELIST, the same keys
 * the not-yet-due variant uses.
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

public class BuscaFinanceiroChequeListVencidosBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Local local = (Local)contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroChequeDAO dao = (IFinanceiroChequeDAO)DAOFactory.getDao(FinanceiroCheque.class);
		// The DAO list is iterated before it is stored, so it must not be null.
		List vencidosList = dao.buscaVencidos(parceiro, local);
		
		// Instancia variavel para guarda a soma dos titulos vencidos
		BigDecimal calculoTotal = BigDecimal.ZERO;
				
		// Itera as lista
		Iterator vencidosIterator = vencidosList.iterator();
		
		// Roda a lista para calcular o valor total dos titulos vencidos
		while (vencidosIterator.hasNext())
		{
			FinanceiroCheque financeiroCheque = (FinanceiroCheque)vencidosIterator.next();
			// Each amount is added without a null check, so a null getValor makes add throw. For
			// example, 120 and 80 give 200.
			calculoTotal = calculoTotal.add(financeiroCheque.getValor());
		}
		
		// No overdue cheques leaves CALCULOTOTAL at 0. Running this on the same Context as the
		// not-yet-due command overwrites whichever ran first.
		contexto.set("CALCULOTOTAL", calculoTotal);
		contexto.set("FINANCEIROCHEQUELIST",vencidosList);
	}
}
