/*
 * Looks up the packages of the context's PRODUTO through the PacoteProduto DAO. It stores them
 * under PACOTEPRODUTOLIST, the same key the filter-based search writes.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.pacote;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPacoteProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class BuscaPacoteProdutoListPorProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		contexto.set("PACOTEPRODUTOLIST", ((IPacoteProdutoDAO) DAOFactory.getDao(PacoteProduto.class)).busca(produto));
	}

}
