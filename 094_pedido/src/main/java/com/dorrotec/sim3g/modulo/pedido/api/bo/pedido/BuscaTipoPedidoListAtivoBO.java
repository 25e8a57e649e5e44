/*
 * Stores the TipoPedido records returned by the DAO's buscaAtivos under TIPOPEDIDOLIST, where
 * BuscaTipoPedidoPadraoPorTipoPedidoListBO reads its list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class BuscaTipoPedidoListAtivoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOPEDIDOLIST", 
		((ITipoPedidoDAO) DAOFactory.getDao( TipoPedido.class )).buscaAtivos());
	}
}
