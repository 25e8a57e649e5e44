/*
 * Takes the product from "PRODUTO", queries its stock records with the stock DAO's
 * buscaPorProduto, and stores them under "ESTOQUELIST". This is the same query and output as
 * BuscaEstoqueListBO.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class BuscaEstoqueListPorProdutoBO implements ICommand{

	public void execute(Context contexto) throws Exception {
			
			Produto produto = (Produto)contexto.get("PRODUTO");
			IEstoqueDAO dao = ((IEstoqueDAO)DAOFactory.getFactory().getDaoByEntity( Estoque.class ));
			List estoques = dao.buscaPorProduto(produto);
			
			contexto.set("ESTOQUELIST", estoques);
	
	}	

}
