/*
 * Reads a location from "LOCAL" and stores that location's product groups, from the group DAO's
 * busca(Local), under "GRUPOPRODUTOLIST". It matches BuscaGrupoProdutoListPorLocal line for line.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;

/**
 * Busca a lista de grupos de produto do local informado.
 */
public class BuscaGrupoProdutoPorLocal implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Local filial = (Local)contexto.get("LOCAL");
	   	
        IGrupoProdutoDAO dao = (IGrupoProdutoDAO)DAOFactory.getDao(GrupoProduto.class);
		
		contexto.set("GRUPOPRODUTOLIST",dao.busca(filial));
	}

}
