/*
 * Reads "LINHA" from the context and asks the product-group DAO for that line's groups, passing
 * the Boolean under "ATIVOS" as a second argument. The resulting list is stored under
 * "GRUPOPRODUTOLIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.util;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;

public class BuscaGrupoProdutoListPorLinhaBO implements ICommand 
{

	public void execute(Context contexto) throws Exception
	{
		
		Linha linha = (Linha) contexto.get("LINHA");
		IGrupoProdutoDAO dao = (IGrupoProdutoDAO) DAOFactory.getDao(GrupoProduto.class);
		contexto.set("GRUPOPRODUTOLIST", dao.busca(linha, (Boolean)contexto.getUnsafe("ATIVOS")));

	}

}
