package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoPermissaoFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoPermissaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.builder.DesempenhoPermissaoFacadeBuilder;

/**
 * Entry point for the permission facade: each create() call returns a new
 * DesempenhoPermissaoFacadeBuilder that holds a reference back to this factory.
 */
public class DesempenhoPermissaoFacadeFactory implements IDesempenhoPermissaoFacadeFactory {

	public DesempenhoPermissaoFacadeFactory() {
		super();
	}

	@Override
	public IDesempenhoPermissaoFacadeBuilder create() throws Exception {
		return new DesempenhoPermissaoFacadeBuilder(this);
	}
	
}
