package com.dorrotec.sim3g.modulo.areafixa.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

/**
 * Puts the LocalArea found for "LOCAL" under "LOCALAREA", the key other commands here read as
 * a single LocalArea.
 */
public class BuscaLocalAreaListPorLocalBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.get("LOCAL");
		ILocalAreaDAO dao = (ILocalAreaDAO) DAOFactory.getDao(LocalArea.class);

		LocalArea localAreaList = dao.busca(local);
		contexto.set("LOCALAREA", localAreaList);

	}

}
