/*
 * Queries ControleCota records by the context's PRODUTO alone and stores the DAO's result under
 * CONTROLECOTALIST; no date or branch narrows the query.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaControleCotaListVinculoProduto implements ICommand {

	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		contexto.set("CONTROLECOTALIST", ((IControleCotaDAO) DAOFactory.getDao(ControleCota.class)).busca(produto));
	}
}
