/*
 * Returns the idnDisponivelParaPedido value of a TipoPedido as a primitive byte for IRetornaByte,
 * casting without a check.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaByte;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class ReturnTipoPedidoIdnDisponivelParaPedido implements IRetornaByte{

	@Override
	public byte getByte(Object obj) {
		TipoPedido tipoPedido = (TipoPedido)obj;
		return tipoPedido.getIdnDisponivelParaPedido();
	}

}
