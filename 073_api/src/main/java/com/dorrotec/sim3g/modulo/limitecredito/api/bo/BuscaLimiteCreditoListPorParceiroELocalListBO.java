/*
 * A command that reads partner and location lists from the shared context, asks the credit-limit
 * DAO for records matching both, and writes the resulting list back into the same context.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class BuscaLimiteCreditoListPorParceiroELocalListBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

		// Both lists are looked up by the fully qualified class name of their element type, so
		// callers must store them under exactly those keys.
		java.util.List<Parceiro> parceiroList = (java.util.List<Parceiro>) contexto.get(Parceiro.class.getName());
		java.util.List<Local> localList = (java.util.List<Local>) contexto.get(Local.class.getName());

		ILimiteCreditoDAO dao = (ILimiteCreditoDAO) DAOFactory.getDao(LimiteCredito.class);

		// Overwrites any earlier value under LIMITECREDITOLIST, the same key the user-hierarchy
		// command writes, so whichever runs last wins.
		contexto.set("LIMITECREDITOLIST", dao.busca(parceiroList, localList));

	}

}
