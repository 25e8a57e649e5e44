/*
 * create returns a new ConfiguracaoIntegracaoFacade on each call, so every caller gets its own
 * grid state and listener.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.integracao;

import com.dorrotec.sim3g.modulo.configuracao.api.integracao.IConfiguracaoIntegracaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.integracao.IConfiguracaoIntegracaoFacadeFactory;

public class ConfiguracaoIntegracaoFacadeFactory implements IConfiguracaoIntegracaoFacadeFactory {

	public IConfiguracaoIntegracaoFacade create() throws Exception {
		return new ConfiguracaoIntegracaoFacade();
	}
}
