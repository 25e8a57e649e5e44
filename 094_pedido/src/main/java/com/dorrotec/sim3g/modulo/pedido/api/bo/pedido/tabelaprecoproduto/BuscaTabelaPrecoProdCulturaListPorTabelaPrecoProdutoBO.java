/*
 * Loads the TabelaPrecoProdCultura records of the price-table product under TABELAPRECOPRODUTO and
 * publishes them under TABELAPRECOPRODCULTURALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;

import java.util.List;

public class BuscaTabelaPrecoProdCulturaListPorTabelaPrecoProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPrecoProduto tpp = (TabelaPrecoProduto) contexto.get("TABELAPRECOPRODUTO");
		
		ITabelaPrecoProdCulturaDAO dao = (ITabelaPrecoProdCulturaDAO) DAOFactory.getDao(TabelaPrecoProdCultura.class);
		// The DAO is looked up by entity class on each run; nothing is kept between executions.
		List registros = dao.busca(tpp);
		
		contexto.set("TABELAPRECOPRODCULTURALIST", registros);
	}

}
