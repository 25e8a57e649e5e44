/*
 * Replaces PEDIDOLIST with the orders whose status key equals the primary key of
 * TIPOSITUACAOPEDIDO. When no status is selected, the list is left unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnPedidoTipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

import java.util.List;

public class FiltraPedidoListPorTipoSituacaoPedidoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		TipoSituacaoPedido tipoSituacaoPedido = (TipoSituacaoPedido) contexto.getUnsafe("TIPOSITUACAOPEDIDO");

		if (tipoSituacaoPedido != null) {
			List pedidos = (List) contexto.get("PEDIDOLIST");

			// The extractor built from ReturnPedidoTipoSituacaoPedido and ReturnLongIPrimaryKey
			// supplies the key that each order is compared on.
			pedidos = BuscaLong.filtraPorCampo(pedidos.iterator(), tipoSituacaoPedido.getPK(), new ComparaLongComEntidade(
					new ReturnLongIPrimaryKey(new ReturnPedidoTipoSituacaoPedido())));

			contexto.set("PEDIDOLIST", pedidos);
		}

	}

}
