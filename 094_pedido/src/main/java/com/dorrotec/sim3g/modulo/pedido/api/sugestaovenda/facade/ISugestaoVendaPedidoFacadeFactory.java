/*
 * Registered as an IService; create returns the builder that, after profissional, creates the
 * order-side suggestion facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaPedidoFacadeBuilder;

public interface ISugestaoVendaPedidoFacadeFactory extends IService {
	ISugestaoVendaPedidoFacadeBuilder create() throws Exception;
}
