/*
 * Passes both the price tables under TABELAPRECOLIST and the products under PRODUTOLIST to the
 * TabelaPrecoProduto DAO, and stores its result under TABELAPRECOPRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.util.List;

public class BuscaTabelaPrecoProdutoListPorTabelaPrecoListEProdutoListBO implements ICommand {

	@Override
	public void execute(Context contexto)
			throws Exception {

		List tabelaPrecoList = (List)contexto.get("TABELAPRECOLIST");		
		List produtoList = (List)contexto.get("PRODUTOLIST");
		
		ITabelaPrecoProdutoDAO dao = (ITabelaPrecoProdutoDAO)DAOFactory.getDao(TabelaPrecoProduto.class);
		List list = dao.busca(tabelaPrecoList, produtoList);
		
		// This key is shared with the lookup by price tables alone, so whichever command runs last
		// overwrites the other's result.
		contexto.set("TABELAPRECOPRODUTOLIST" , list);
		
	}

}
