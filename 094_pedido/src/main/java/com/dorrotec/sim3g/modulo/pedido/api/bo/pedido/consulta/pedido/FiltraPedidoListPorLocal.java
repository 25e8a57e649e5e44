/*
 * Keeps only the orders in PEDIDOLIST whose location key equals the primary key of LOCAL, using
 * the shared BuscaLong field filter. Without a location the list is unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoLocal;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

/**
 * @Command
 */
public class FiltraPedidoListPorLocal implements ICommand {

	/**
	 * @ElementType PEDIDOLIST
	 */
	public void execute(Context contexto) throws Exception {
		// The same LOCAL entry makes FiltraPedidoListPorParceiro skip its own filter, so a
		// location takes precedence over a partner.
		Local local = (Local) contexto.get("LOCAL");

		if (local != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), local.getPK(), new ComparaLongComEntidade(
					new ReturnLongIPrimaryKey(new ReturnPedidoLocal())));

			contexto.set("PEDIDOLIST", pedidos);
		}

	}

}
