/*
 * Command that loads the TabelaPreco list returned by the DAO's getList and writes it to
 * TABELAPRECOLIST, the key BuscaTabelaPrecoCondicaoPagtoPorTabelaPrecoListBO reads as its input.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.List;

public class BuscaTabelaPrecoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getFactory().getDaoByEntity(TabelaPreco.class);
		List lst = dao.getList();
		contexto.set("TABELAPRECOLIST", lst);
	}
}
