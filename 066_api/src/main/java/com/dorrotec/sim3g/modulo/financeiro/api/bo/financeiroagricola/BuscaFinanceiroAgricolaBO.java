/*
 * Looks up one FinanceiroAgricola by the primary key held under ID and stores it under
 * FINANCEIROAGRICOLA.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiroagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

public class BuscaFinanceiroAgricolaBO implements ICommand
{
 	public void execute(Context ctx) throws Exception
	{
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		
   	 	// The ID entry must be a Long. Any other type fails the cast, and a null value fails at
   	 	// longValue.
   	 	ctx.set("FINANCEIROAGRICOLA", dao.findByPk(((Long) ctx.get("ID")).longValue()) );
	
	}
}
