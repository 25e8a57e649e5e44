/*
 * Reads the code under SIGLA and stores the TipoSituacaoPedido returned by the DAO's buscaPorSigla
 * under TIPOSITUACAOPEDIDO; the same SIGLA key feeds the TipoEnvio and TipoPedido lookups.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class BuscaTipoSituacaoPedidoPorSiglaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String sigla = (String) contexto.get("SIGLA");
		contexto.set("TIPOSITUACAOPEDIDO", 
			((ITipoSituacaoPedidoDAO) DAOFactory.getDao( TipoSituacaoPedido.class )).buscaPorSigla(sigla) );
	}
}
