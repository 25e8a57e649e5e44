/*
 * Searches harvests by description, with flags for active-only and prefix matching, and stores the
 * list under SAFRALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaSafraListPorDescricaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String  descricao = (String) contexto.get("DESCRICAO");

		ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);

		// A missing INICIACOM defaults to false, whereas ATIVOS below is passed on as read, even
		// when null.
		Boolean iniciaCom = (Boolean) contexto.get("INICIACOM");
		if(iniciaCom == null)
			iniciaCom = new Boolean(false);

		List safras = dao.busca(descricao, (Boolean) contexto.get("ATIVOS"), iniciaCom);

		contexto.set("SAFRALIST", safras);
	}
}
