/*
 * Reads a code from SIGLA, looks up the matching TipoPedido with the DAO's busca, and stores the
 * result under TIPOPEDIDO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class BuscaTipoPedidoPorSiglaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String sgl = (String) contexto.get("SIGLA");
		contexto.set("TIPOPEDIDO", 
		((ITipoPedidoDAO) DAOFactory.getDao( TipoPedido.class )).busca(sgl));
	}
}
