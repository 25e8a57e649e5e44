/*
 * Builder for the sales-performance facade: set the professional through the chained profissional
 * call, then call create.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoVendaFacade;

public interface IDesempenhoVendaFacadeBuilder {
	
	IDesempenhoVendaFacadeBuilder profissional(long idProfissional) throws Exception;
	
	IDesempenhoVendaFacade create() throws Exception;
}
