/*
 * For a Pedido, appends the lowercased getSglOrigemPedido to "standard.pedido.origem." ("AB" gives
 * ...origem.ab); null or non-Pedido input yields an empty string.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoOrigemPedido implements IRetornaString {
	
	public String getString(Object objeto) {
		return objeto instanceof Pedido ? ("standard.pedido.origem." + ((Pedido)objeto).getSglOrigemPedido().toLowerCase()) : "";
	}
}
