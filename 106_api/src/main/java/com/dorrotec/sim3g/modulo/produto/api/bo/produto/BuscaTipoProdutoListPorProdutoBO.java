/*
 * Loads the type-product list linked to the Produto stored under PRODUTO and publishes it as
 * TIPOPRODUTOLIST, the same output key that the id-based lookup writes.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public class BuscaTipoProdutoListPorProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		
		ITipoProdutoDAO dao = (ITipoProdutoDAO) DAOFactory.getDao(TipoProduto.class);
		List tiposProduto = dao.busca(produto);
		contexto.set("TIPOPRODUTOLIST", tiposProduto);
	}
}
