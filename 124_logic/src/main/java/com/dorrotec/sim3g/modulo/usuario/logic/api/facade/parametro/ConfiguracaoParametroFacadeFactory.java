/*
 * Returns a new ConfiguracaoParametroFacade on each create call, so grid state is never shared
 * between callers.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.sim3g.modulo.configuracao.api.parametro.IConfiguracaoParametroFacadeFactory;

public class ConfiguracaoParametroFacadeFactory implements IConfiguracaoParametroFacadeFactory {

	@Override
	public ConfiguracaoParametroFacade create() throws Exception {
		return new ConfiguracaoParametroFacade();
	}

}
