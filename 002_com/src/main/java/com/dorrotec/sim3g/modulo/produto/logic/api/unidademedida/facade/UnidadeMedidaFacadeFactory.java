/*
 * Creates a new UnidadeMedidaFacade on each call, each with its own listener and grid state.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IUnidadeMedidaFacade;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IUnidadeMedidaFacadeFactory;

public class UnidadeMedidaFacadeFactory implements IUnidadeMedidaFacadeFactory {

	@Override
	public IUnidadeMedidaFacade create() {
		return new UnidadeMedidaFacade();
	}
}
