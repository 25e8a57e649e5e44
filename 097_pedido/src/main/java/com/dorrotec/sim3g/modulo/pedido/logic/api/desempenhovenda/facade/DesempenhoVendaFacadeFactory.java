package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoVendaFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoVendaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.builder.DesempenhoVendaFacadeBuilder;

/**
 * Entry point for the sales-performance facade: each create() returns a new
 * DesempenhoVendaFacadeBuilder holding this factory, on which profissional and create are then
 * called.
 */
public class DesempenhoVendaFacadeFactory implements IDesempenhoVendaFacadeFactory {

	public DesempenhoVendaFacadeFactory() {
		super();
	}

	@Override
	public IDesempenhoVendaFacadeBuilder create() throws Exception {
		return new DesempenhoVendaFacadeBuilder(this);
	}
	
}
