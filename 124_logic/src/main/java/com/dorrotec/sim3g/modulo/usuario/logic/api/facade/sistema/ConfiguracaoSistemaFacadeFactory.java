/*
 * Returns a new ConfiguracaoSistemaFacade on each novo call; the instances share the static
 * listener delegator but each keeps its own cached menu configuration.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.sistema;

import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacadeFactory;

public class ConfiguracaoSistemaFacadeFactory implements IConfiguracaoSistemaFacadeFactory {

	@Override
	public IConfiguracaoSistemaFacade novo() throws Exception {
		return new ConfiguracaoSistemaFacade();
	}
}
