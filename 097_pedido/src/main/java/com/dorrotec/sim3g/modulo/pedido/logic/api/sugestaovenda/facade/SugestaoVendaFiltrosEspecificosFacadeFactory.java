/*
 * Factory whose `create` returns a new configuration facade builder and passes this factory
 * instance to the builder's constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaConfiguracaoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFiltrosEspecificosFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder.SugestaoVendaConfiguracaoFacadeBuilder;

public class SugestaoVendaFiltrosEspecificosFacadeFactory implements ISugestaoVendaFiltrosEspecificosFacadeFactory {

	@Override
	public ISugestaoVendaConfiguracaoFacadeBuilder create() throws Exception {
		return new SugestaoVendaConfiguracaoFacadeBuilder(this);
	}
}
