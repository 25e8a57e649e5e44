/*
 * Extends IService with a single method that returns an IPedidoRepository whose type argument is
 * left as a wildcard.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.provider;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;

public interface IPedidoProvider extends IService {

	IPedidoRepository<?> getRepository();
	
}
