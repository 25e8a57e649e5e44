/*
 * Queries ControleCota records by the context's PRODUTO and LOCAL and stores the result under
 * CONTROLECOTALIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;

public class BuscaControleCotaListVinculoProdutoVinculoLocal implements ICommand {

	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		Local local = (Local) contexto.get("LOCAL");
		// Without a LOCAL the DAO is not called, and an empty list is stored so that readers of
		// CONTROLECOTALIST still find a list.
		if (local == null) {
			contexto.set("CONTROLECOTALIST", new ArrayList(0));
		} else {
			contexto.set("CONTROLECOTALIST", ((IControleCotaDAO) DAOFactory.getDao(ControleCota.class)).busca(produto, local));
		}
	}
}
