/*
 * Reads a list of price tables from TABELAPRECOLIST and fetches, in one DAO call, the
 * TabelaPrecoTipologia rows for them. The rows are stored under TABELAPRECOTIPOLOGIALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;

import java.util.List;

/**
 * <b>RazÃ£o:</b> command BuscaTabelaPrecoTipologiaListPorTabelaPrecoListBO
 *
 */
public class BuscaTabelaPrecoTipologiaListPorTabelaPrecoListBO implements ICommand
{
	

    public BuscaTabelaPrecoTipologiaListPorTabelaPrecoListBO() {
    }

	public void execute( Context contexto ) throws Exception
	{
		
		List tabelaPrecoList = (List) contexto.get("TABELAPRECOLIST");
		
		// The DAO is resolved through the factory service by entity class, then cast to reach the
		// list-based busca.
		IDAOFactoryService df = DAOFactory.getFactory();
		ITabelaPrecoTipologiaDAO dao = (ITabelaPrecoTipologiaDAO ) df.getDaoByEntity(TabelaPrecoTipologia.class);
		// One call covers the whole input list, and the result replaces any earlier value under
		// the output key.
		List list = dao.busca(tabelaPrecoList);
		contexto.set("TABELAPRECOTIPOLOGIALIST", list);

	}


	
}
