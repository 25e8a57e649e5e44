/*
 * Command that reads a Pedido list from the context under the Pedido class name. It fetches the
 * CFOPPedido records for that list through ICFOPPedidoDAO and stores them under CFOPPEDIDOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.cfop;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICFOPPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

public class BuscaCFOPPedidoPorPedidoListBO implements ICommand {

	@SuppressWarnings("unchecked")
    @Override
    public void execute(Context contexto) throws Exception {
		List<Pedido> pedidoList = (List<Pedido>) contexto.get(Pedido.class.getName());
		ICFOPPedidoDAO dao = ((ICFOPPedidoDAO) DAOFactory.getDao(CFOPPedido.class));
		// This is the same DAO as in the nota fiscal command, called here with the Pedido list.
		List<CFOPPedido> cfopPedidoList = dao.busca(pedidoList);
		contexto.set("CFOPPEDIDOLIST", cfopPedidoList);
    }

}
