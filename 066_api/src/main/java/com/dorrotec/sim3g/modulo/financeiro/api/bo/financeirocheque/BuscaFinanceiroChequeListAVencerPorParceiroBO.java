/*
 * Fetches the cheques not yet due for the Context's Parceiro alone and stores the list under
 * FINANCEIROCHEQUELIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirocheque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroChequeDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class BuscaFinanceiroChequeListAVencerPorParceiroBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Parceiro cliente = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroChequeDAO dao = (IFinanceiroChequeDAO)DAOFactory.getDao(FinanceiroCheque.class);
		
		// No total is computed here, so CalculaTotalFinanceiroChequeBO can be run afterwards to
		// sum this list.
		contexto.set("FINANCEIROCHEQUELIST", dao.buscaAVencer(cliente));
	}
}
