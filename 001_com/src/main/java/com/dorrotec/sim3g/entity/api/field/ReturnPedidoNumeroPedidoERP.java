/*
 * Casts the argument to Pedido and returns its getNumeroPedidoERP string unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoNumeroPedidoERP implements IRetornaString {
	public String getString(Object objeto) {
		return ((Pedido)objeto).getNumeroPedidoERP();
	}
}
