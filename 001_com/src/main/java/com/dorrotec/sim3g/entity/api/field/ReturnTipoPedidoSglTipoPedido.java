/*
 * Returns getSglTipoPedido of a TipoPedido through IRetornaString; an argument of any other type
 * fails the cast with ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class ReturnTipoPedidoSglTipoPedido implements IRetornaString
{
	@Override
	public String getString(Object objeto) {
		return ((TipoPedido)objeto).getSglTipoPedido();
	}
}
