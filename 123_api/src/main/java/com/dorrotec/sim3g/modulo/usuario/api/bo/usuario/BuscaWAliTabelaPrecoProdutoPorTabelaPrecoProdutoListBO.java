/*
 * Reads TABELAPRECOPRODUTOLIST and stores under WALITABELAPRECOPRODUTOLIST what the
 * WAliTabelaPrecoProduto DAO's busca returns for that list.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWAliTabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;

import java.util.List;

public class BuscaWAliTabelaPrecoProdutoPorTabelaPrecoProdutoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		List tabelaPrecoProdutoList = (List) contexto.get("TABELAPRECOPRODUTOLIST");

		IWAliTabelaPrecoProdutoDAO dao = ( IWAliTabelaPrecoProdutoDAO ) DAOFactory.getDao(WAliTabelaPrecoProduto.class);

		// The whole list goes to the DAO in a single call, not one query per item.
		List list = dao.busca(tabelaPrecoProdutoList);

		contexto.set("WALITABELAPRECOPRODUTOLIST", list);
	}

}
