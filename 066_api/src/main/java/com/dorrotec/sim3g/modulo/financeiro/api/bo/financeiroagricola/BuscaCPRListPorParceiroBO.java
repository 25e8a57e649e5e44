/*
 * Loads the FinanceiroAgricola records for the Parceiro in the Context and stores them, unsummed,
 * under CPRLIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiroagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

import java.util.List;

public class BuscaCPRListPorParceiroBO implements ICommand
{
 	public void execute(Context ctx) throws Exception
	{
		Parceiro parceiro = (Parceiro) ctx.get("PARCEIRO");
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		List financeiroList = dao.busca(parceiro);
		// BuscaFinanceiroAgricolaListPorParceiroBO runs the same query but also totals it and
		// stores it under FINANCEIROAGRICOLALIST.
		ctx.set("CPRLIST",financeiroList);
		
	}
}
