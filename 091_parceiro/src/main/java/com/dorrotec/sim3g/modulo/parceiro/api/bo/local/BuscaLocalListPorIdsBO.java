/*
 * Loads the Locals whose ids are in "IDLOCALARRAY" through ILocalDAO.busca(List) and stores them
 * under "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Arrays;
import java.util.List;

public class BuscaLocalListPorIdsBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Long[] arrayIds = (Long[]) contexto.getUnsafe("IDLOCALARRAY");

		// A missing array becomes an empty one, so Arrays.asList gets a non-null array and the DAO
		// receives an empty list.
		if (arrayIds == null) {
			arrayIds = new Long[] {};
		}

		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		List locais = dao.busca(Arrays.asList(arrayIds));

		contexto.set("LOCALLIST", locais);
	}
}
