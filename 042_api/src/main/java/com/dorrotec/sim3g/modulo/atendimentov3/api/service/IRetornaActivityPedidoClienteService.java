/*
 * Service contract returning one String from getActivityPedidoCliente.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IRetornaActivityPedidoClienteService extends IService{
	String getActivityPedidoCliente();
}
