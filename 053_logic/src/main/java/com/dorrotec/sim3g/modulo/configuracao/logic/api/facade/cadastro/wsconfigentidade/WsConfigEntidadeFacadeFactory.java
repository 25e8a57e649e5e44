/*
 * Builds a new WsConfigEntidadeFacade on every create call, bound to the given enum. Separate
 * calls, even with the same enum, give independent grids and listeners.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidade;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade.IWsConfigEntidadeFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade.IWsConfigEntidadeFacadeFactory;

public class WsConfigEntidadeFacadeFactory implements IWsConfigEntidadeFacadeFactory {

	public WsConfigEntidadeFacadeFactory() {
	}

	@Override
	public IWsConfigEntidadeFacade create(EWsConfigEntidade enumEntidades) throws Exception {
		// The enum's entity list limits every query that the new facade runs.
		return new WsConfigEntidadeFacade(enumEntidades);
	}

}
