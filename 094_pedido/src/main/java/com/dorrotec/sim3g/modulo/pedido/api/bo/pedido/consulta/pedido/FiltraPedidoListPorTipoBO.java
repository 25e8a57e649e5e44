/*
 * Replaces PEDIDOLIST with the orders whose order-type key equals the primary key of TIPOPEDIDO.
 * With no type set, the list is left as is.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.List;

public class FiltraPedidoListPorTipoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		TipoPedido tipoPedido = (TipoPedido) contexto.getUnsafe("TIPOPEDIDO");

		if (tipoPedido != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			// The matches returned by filtraPorCampo are stored back under PEDIDOLIST, so later
			// steps in the chain work on the narrowed list.
			pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), tipoPedido.getPK(), new ComparaLongComEntidade(
					new ReturnLongIPrimaryKey(new ReturnPedidoTipoPedido())));

			contexto.set("PEDIDOLIST", pedidos);
		}

	}

}
