/*
 * Reads a Parceiro and a type code from the shared Context and asks the FinanceiroAgricola DAO for
 * the records matching both. The DAO's list goes under FINANCEIROAGRICOLALIST, the key
 * CalculaTotalFinanceiroAgricolaListBO reads for its total.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFinanceiroAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.FinanceiroAgricola;

public class BuscaFinanceiroAgricolaListPorSiglaEParceiroBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");

		IFinanceiroAgricolaDAO dao = (IFinanceiroAgricolaDAO)DAOFactory.getDao(FinanceiroAgricola.class);
		String sgltipofinancagricola = (String) contexto.get("SGLTIPOFINANCAGRICOLA");

		// The list is stored exactly as the DAO returns it, with no total computed here.
		contexto.set("FINANCEIROAGRICOLALIST",dao.busca(parceiro,sgltipofinancagricola));	
	}
}
