/*
 * Returns a new TipoAprovacaoFacade on every create call, so each caller gets its own grids and
 * listener delegators.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoFacadeFactory;

public class TipoAprovacaoFacadeFactory implements
		ITipoAprovacaoFacadeFactory {

	@Override
	public ITipoAprovacaoFacade create() {
		return new TipoAprovacaoFacade();
	}
}
