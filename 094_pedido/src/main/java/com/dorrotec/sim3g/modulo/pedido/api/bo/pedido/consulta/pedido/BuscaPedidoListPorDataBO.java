/*
 * Loads the orders for a date range through the order DAO and stores the list under PEDIDOLIST.
 * The user, the send flag and the DATADE and DATAATE dates all come from the context. The search
 * chain runs this step first, so every later filter and total works on this list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaPedidoListPorDataBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		
		Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
		Date dataInicio = (Date) contexto.get("DATADE");
		Date dataFim = (Date) contexto.get("DATAATE");
		
		// A missing IDNENVIACLIENT is passed to the DAO as -1 rather than null.
		if(idnEnviaClient == null) {
			idnEnviaClient = new Byte((byte) -1);
		}
		
		IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
		List pedidos = dao.busca(usuario, idnEnviaClient, dataInicio, dataFim);
		
		contexto.set("PEDIDOLIST", pedidos);
	}

}
