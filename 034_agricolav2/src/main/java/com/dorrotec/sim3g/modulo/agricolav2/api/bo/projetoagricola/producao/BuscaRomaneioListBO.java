/*
 * Fetches the romaneios for the LOCAL, CULTURA and SAFRA in the context and stores them under
 * ROMANEIOLIST, the key the list-based delivery command reads. It runs the same DAO query as the
 * delivered-production calculation but keeps the list instead of summing it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRomaneioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaRomaneioListBO implements ICommand {

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void execute(final Context contexto) throws Exception {
		final Local local = (Local) contexto.get("LOCAL");
		final Cultura cultura = (Cultura) contexto.get("CULTURA");
		final Safra safra = (Safra) contexto.get("SAFRA");

		final IRomaneioDAO dao = (IRomaneioDAO) DAOFactory.getDao(Romaneio.class);
		final List l = dao.busca(local, cultura, safra);
		contexto.set("ROMANEIOLIST", l);
	}

}
