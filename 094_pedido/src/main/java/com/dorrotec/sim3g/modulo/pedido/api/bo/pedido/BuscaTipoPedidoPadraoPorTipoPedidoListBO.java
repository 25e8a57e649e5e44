/*
 * Picks the first TipoPedido in TIPOPEDIDOLIST whose idnPadrao is 1 and stores it under
 * TIPOPEDIDOPADRAO, or stores null when none matches or the list is empty.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.Iterator;
import java.util.List;

public class BuscaTipoPedidoPadraoPorTipoPedidoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		List tipoPedidoList = (List) contexto.get( "TIPOPEDIDOLIST" );
		TipoPedido tipoPedidoPadrao = null;

		Iterator iterator = tipoPedidoList.iterator();
		while (iterator.hasNext()) {
			TipoPedido tipoPedido = (TipoPedido) iterator.next();
			if (tipoPedido.getIdnPadrao() == 1) {
				tipoPedidoPadrao = tipoPedido;
				// Stopping here keeps the first match, so with defaults at positions 2 and 5, the
				// one at 2 wins.
				break;
			}
		}
		contexto.set( "TIPOPEDIDOPADRAO", tipoPedidoPadrao );
	}
}
