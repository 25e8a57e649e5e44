/*
 * Publishes a product list under PRODUTOLIST, choosing between the DAO's active-only list and its
 * full list from the optional ATIVOS flag in the context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class  BuscaTodosProdutos implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Boolean ativos = (Boolean) contexto.getUnsafe("ATIVOS");
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getFactory().getDaoByEntity(Produto.class);
		List produtos;
		// A null or false ATIVOS falls through to the full list, and only an explicit true
		// restricts the result to getListAtivos.
		if (ativos != null && ativos.booleanValue()) {
			produtos = dao.getListAtivos();
		} else {
			produtos = dao.getList();	
		}
		contexto.set("PRODUTOLIST", produtos);
	}
}
