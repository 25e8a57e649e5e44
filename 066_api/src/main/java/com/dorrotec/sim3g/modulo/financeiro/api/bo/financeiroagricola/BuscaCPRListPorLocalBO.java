/*
 * Loads the FinanceiroAgricola records for the Local in the Context and stores them, unsummed,
 * under CPRLIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiroagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.util.List;

public class BuscaCPRListPorLocalBO implements ICommand
{
 	public void execute(Context ctx) throws Exception
	{
		Local local = (Local) ctx.get("LOCAL");
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		List financeiroList = dao.busca(local);
		// The same DAO query is run by BuscaFinanceiroAgricolaListPorLocalBO, which also computes
		// a total and uses a different key.
		ctx.set("CPRLIST",financeiroList);
		
	}
}
