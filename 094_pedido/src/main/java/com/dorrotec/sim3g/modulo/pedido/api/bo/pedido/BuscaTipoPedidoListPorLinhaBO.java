/*
 * Reads the Linha from LINHA, asks the TipoPedido DAO for the order types of that line, and stores
 * the list under TIPOPEDIDOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.List;

public class BuscaTipoPedidoListPorLinhaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Linha linha = (Linha) contexto.get("LINHA");
		
		ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao( TipoPedido.class );
		// ATIVOS and DISPONIVELPARAPEDIDO are read with getUnsafe and passed straight to busca as
		// Boolean filters alongside the line.
		List list = dao.busca( linha, (Boolean) contexto.getUnsafe("ATIVOS"), (Boolean) contexto.getUnsafe("DISPONIVELPARAPEDIDO"));
		
		contexto.set("TIPOPEDIDOLIST", list );
	}

}
