/*
 * Queries ControleCota records by the context's PRODUTO and DATAVIGENCIA and stores the DAO's
 * result under CONTROLECOTALIST for other commands to read.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.Date;
import java.util.List;

public class BuscaControleCotaListPorProdutoEVigenciaBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		IControleCotaDAO dao = (IControleCotaDAO) DAOFactory.getDao(ControleCota.class);
		Date dataVigencia = (Date) contexto.get("DATAVIGENCIA");
		Produto produto = (Produto) contexto.get("PRODUTO");

		// This is the same product-and-date DAO call that BuscaControleCotaListPorParametrosBO
		// makes when no branch is given.
		List list = dao.busca(produto, dataVigencia);
		contexto.set("CONTROLECOTALIST", list);
	}
}
