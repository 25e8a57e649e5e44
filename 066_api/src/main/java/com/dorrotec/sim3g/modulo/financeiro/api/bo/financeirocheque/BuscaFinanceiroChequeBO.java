/*
 * Looks up one FinanceiroCheque by the primary key under ID and stores it under FINANCEIROCHEQUE.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirocheque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroChequeDAO;
import com.dorrotec.sim3g.entity.api.model.FinanceiroCheque;

public class BuscaFinanceiroChequeBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		IFinanceiroChequeDAO dao = (IFinanceiroChequeDAO)DAOFactory.getDao(FinanceiroCheque.class);
		
		// ID must hold a Long. Another type fails the cast, and null fails at longValue.
		contexto.set("FINANCEIROCHEQUE", dao.findByPk(((Long)contexto.get("ID")).longValue()));
	}
}
