/*
 * Casts the argument to Pedido and returns its getDataPedido Date unchanged.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.Date;

public class ReturnPedidoDataPedido implements IRetornaDate {
	
	public Date getDate(Object objeto) {
		return ((Pedido)objeto).getDataPedido();
	}
}
