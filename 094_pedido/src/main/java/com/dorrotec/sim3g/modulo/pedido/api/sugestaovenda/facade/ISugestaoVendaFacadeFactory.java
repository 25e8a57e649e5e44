/*
 * Registered as an IService; create returns the builder that, after profissional, creates the
 * sales-suggestion facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaFacadeBuilder;

public interface ISugestaoVendaFacadeFactory extends IService {

	ISugestaoVendaFacadeBuilder create() throws Exception;

}
