/*
 * Looks up LocalTabelaPreco links filtered by the local, user and parceiro lists and a vigência
 * date, all taken from the context, and publishes the result as LOCALTABELAPRECOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.localtabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;

import java.util.Date;
import java.util.List;

public class BuscaLocalTabelaPrecoListPorFiltrosTabelaPrecoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		List localList = (List) contexto.get("LOCALLIST");
		List usuarioList = (List) contexto.get("USUARIOLIST");
		List parceiroList = (List) contexto.get("PARCEIROLIST");
		// The date comes from DATAFIMVIGENCIA and is the only date filter passed to the DAO.
		Date dataVigencia = (Date) contexto.get("DATAFIMVIGENCIA");
		
		IDAOFactoryService df = DAOFactory.getFactory();
		// The DAO is obtained through the factory service by entity class.
		ILocalTabelaPrecoDAO dao = (ILocalTabelaPrecoDAO)df.getDaoByEntity(LocalTabelaPreco.class);

		List lst = dao.busca(localList, usuarioList, parceiroList, dataVigencia);
		contexto.set("LOCALTABELAPRECOLIST", lst);
	}

}
