/*
 * Command that takes the price-table list stored under TABELAPRECOLIST, as written by
 * BuscaTabelaPrecoListBO, asks the DAO for the payment-condition records of those tables and
 * writes them under a separate key.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoCondicaoPagtoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;

import java.util.List;

public class BuscaTabelaPrecoCondicaoPagtoPorTabelaPrecoListBO implements ICommand {

	public void execute(Context context) throws Exception {
		List tabelaPrecoList = (List) context.get("TABELAPRECOLIST");
		
		ITabelaPrecoCondicaoPagtoDAO dao = (ITabelaPrecoCondicaoPagtoDAO) DAOFactory.getFactory().getDaoByEntity(TabelaPrecoCondicaoPagto.class);
		List tabelaPrecoCondicaoPagtoList = dao.busca(tabelaPrecoList);
		
		// Consumers must read this exact key string to get the result.
		context.set("TABELAPRECONDICAOPAGTOCOLIST", tabelaPrecoCondicaoPagtoList);
	}
}
