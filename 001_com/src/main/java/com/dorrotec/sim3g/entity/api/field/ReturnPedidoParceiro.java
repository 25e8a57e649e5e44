/*
 * Exposes the parceiro of a Pedido as an IPrimaryKey, returning getParceiro directly after casting
 * the argument.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class ReturnPedidoParceiro implements IRetornaIPrimaryKey {
	public IPrimaryKey getIPrimaryKey(Object obj) {
		return ((Pedido)obj).getParceiro();
	}
}
