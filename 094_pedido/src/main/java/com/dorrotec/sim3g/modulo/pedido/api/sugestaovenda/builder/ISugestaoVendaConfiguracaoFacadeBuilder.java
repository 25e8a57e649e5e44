/*
 * Fluent builder: profissional takes a professional id and returns the builder for chaining, and
 * create yields the specific-filters facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFiltrosEspecificosFacade;

public interface ISugestaoVendaConfiguracaoFacadeBuilder {
	ISugestaoVendaConfiguracaoFacadeBuilder profissional(long idProfissional) throws Exception;
	
	ISugestaoVendaFiltrosEspecificosFacade create() throws Exception;
}
