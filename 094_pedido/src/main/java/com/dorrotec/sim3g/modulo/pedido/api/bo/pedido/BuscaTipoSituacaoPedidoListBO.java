/*
 * Stores every TipoSituacaoPedido record from the DAO's getList under TIPOSITUACAOPEDIDOLIST;
 * nothing is read from the context first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

public class BuscaTipoSituacaoPedidoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOSITUACAOPEDIDOLIST", 
			((ITipoSituacaoPedidoDAO) DAOFactory.getDao( TipoSituacaoPedido.class )).getList() );
	}
}
