/*
 * Reads a Local, a Parceiro and a type code from the Context and asks the FinanceiroAgricola DAO
 * for records matching all three. The result goes under FINANCEIROAGRICOLALIST.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

public class BuscaFinanceiroAgricolaListPorSiglaLocalBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Local local = (Local)contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		String sgltipofinancagricola = (String) contexto.get("SGLTIPOFINANCAGRICOLA");

		// This key is also written by the partner-only variant, so if both run on one Context, the
		// later one replaces the list.
		contexto.set("FINANCEIROAGRICOLALIST",dao.busca(parceiro,local,sgltipofinancagricola));	
	}
}
