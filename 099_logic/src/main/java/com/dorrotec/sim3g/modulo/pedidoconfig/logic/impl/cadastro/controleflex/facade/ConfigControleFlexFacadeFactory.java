/*
 * Builds a new ConfigControleFlexFacade for the given flex id on each call, so every facade has
 * its own grid state and user.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexFacadeFactory;

public class ConfigControleFlexFacadeFactory implements IConfigControleFlexFacadeFactory {

	public IConfigControleFlexFacade create(Long idFlex) {
		return new ConfigControleFlexFacade(idFlex);
	}
}
