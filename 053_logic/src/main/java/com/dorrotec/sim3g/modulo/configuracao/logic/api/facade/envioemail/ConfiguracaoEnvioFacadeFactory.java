package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.envioemail;

import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade.IConfiguracaoEnvioFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.envioemail.facade.IConfiguracaoEnvioFacadeFactory;

public class ConfiguracaoEnvioFacadeFactory implements IConfiguracaoEnvioFacadeFactory {

	/**
	 * Each call returns a new facade, since the facade keeps the state of one editing session.
	 */
	public IConfiguracaoEnvioFacade create() throws Exception {
		return new ConfiguracaoEnvioFacade();
	}
}
