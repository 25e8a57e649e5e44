/*
 * Loads the OperacaoTabPreProduto records of the price-table product under TABELAPRECOPRODUTO and
 * stores the resulting list under OPERACAOTABPREPRODUTOLIST for later commands.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.util.List;

public class BuscaOperacaoTabPreProdutoListPorTabelaPrecoProdutoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPrecoProduto tpp = (TabelaPrecoProduto) contexto.get("TABELAPRECOPRODUTO");
		
		IOperacaoTabPreProdutoDAO dao = (IOperacaoTabPreProdutoDAO) DAOFactory.getDao(OperacaoTabPreProduto.class);
		List operacoes = dao.busca(tpp);
		
		// The list is stored as the DAO returns it, with no filtering or sorting here.
		contexto.set("OPERACAOTABPREPRODUTOLIST", operacoes);
	}

}
