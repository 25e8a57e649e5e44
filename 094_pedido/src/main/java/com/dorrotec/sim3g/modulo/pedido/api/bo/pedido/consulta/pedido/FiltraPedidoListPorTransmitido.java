/*
 * When TRANSMITIDOS is set, passes PEDIDOLIST and the flag to the order DAO's filtra method and
 * stores the result back under PEDIDOLIST. FiltraPedidoListPorExportadoERPBO also calls it
 * directly with the flag set to true.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

public class FiltraPedidoListPorTransmitido implements ICommand {

	public void execute(Context contexto) throws Exception {
		Boolean transmitidos = (Boolean) contexto.getUnsafe("TRANSMITIDOS");

		if (transmitidos != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

			List resultado = dao.filtra(pedidos, transmitidos);

			contexto.set("PEDIDOLIST", resultado);
		}
	}

}
