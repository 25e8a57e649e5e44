/*
 * Registered as an IService; create returns ISugestaoVendaConfiguracaoFacadeBuilder, whose own
 * create yields the specific-filters facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaConfiguracaoFacadeBuilder;

public interface ISugestaoVendaFiltrosEspecificosFacadeFactory extends IService {

	ISugestaoVendaConfiguracaoFacadeBuilder create() throws Exception;

}
