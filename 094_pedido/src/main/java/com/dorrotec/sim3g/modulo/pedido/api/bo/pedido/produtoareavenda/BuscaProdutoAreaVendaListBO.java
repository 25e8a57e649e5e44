/*
 * Loads every ProdutoAreaVenda through the DAO's getList and stores the result in the context
 * under PRODUTOAREAVENDALIST, needing no input key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.produtoareavenda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAreaVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;

public class BuscaProdutoAreaVendaListBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		contexto.set("PRODUTOAREAVENDALIST", ((IProdutoAreaVendaDAO) DAOFactory
				.getDao(ProdutoAreaVenda.class)).getList());
	}

}
