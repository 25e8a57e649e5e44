/*
 * Service returning a builder for the sales-performance facade, which needs a professional id
 * before create.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoVendaFacadeBuilder;

public interface IDesempenhoVendaFacadeFactory extends IService {

	IDesempenhoVendaFacadeBuilder create() throws Exception;

}
