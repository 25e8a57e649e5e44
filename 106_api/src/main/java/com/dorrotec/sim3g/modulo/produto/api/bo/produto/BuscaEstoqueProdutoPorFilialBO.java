/*
 * Reads a product from "PRODUTO" and a location from "FILIAL", passes both to the stock DAO's
 * buscaPorJalveRix query, and stores the resulting list under "ESTOQUELIST".
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaEstoqueProdutoPorFilialBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Produto produto = (Produto)contexto.get("PRODUTO");
		// The location key here is "FILIAL". The product-group commands in this module use "LOCAL"
		// instead.
		Local filial = (Local)contexto.get("FILIAL");
		
		IEstoqueDAO dao = ((IEstoqueDAO)DAOFactory.getFactory().getDaoByEntity( Estoque.class ));
		List estoques = dao.buscaPorJalveRix(produto,filial);
		contexto.set("ESTOQUELIST", estoques);

	}

}
