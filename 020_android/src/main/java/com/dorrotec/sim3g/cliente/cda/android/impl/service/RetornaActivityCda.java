/*
 * Supplies the order screen for this client as a fixed fully qualified class name, returned as a
 * string rather than as a Class reference.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service;

import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;

public class RetornaActivityCda implements IRetornaActivityPedidoClienteService {

	@Override
	public String getActivityPedidoCliente() {
		return "com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity";
	}

}
