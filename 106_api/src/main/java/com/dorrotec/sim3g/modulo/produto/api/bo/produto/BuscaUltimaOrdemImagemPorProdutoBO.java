/*
 * Asks the product-image DAO for the last image order of the Produto under PRODUTO and stores that
 * result under ULTIMAORDEM without changing it.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class BuscaUltimaOrdemImagemPorProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Produto produto = (Produto)contexto.get("PRODUTO");
		contexto.set("ULTIMAORDEM", ((IProdutoImagemDAO) DAOFactory.getDao(ProdutoImagem.class)).buscaUltimaOrdem(produto));
	}
}
