/*
 * profissional accepts a professional id and returns the builder so calls chain, and create yields
 * the sales-suggestion facade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFacade;

public interface ISugestaoVendaFacadeBuilder {
	ISugestaoVendaFacadeBuilder profissional(long idProfissional) throws Exception;

	ISugestaoVendaFacade create() throws Exception;
}
