/*
 * Creates a new ConfiguracaoImagensFacade on each call, so each caller has its own staged entities
 * but shares the static event delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.imagens;

import com.dorrotec.sim3g.modulo.configuracao.api.imagens.IConfiguracaoImagensFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.imagens.IConfiguracaoImagensFacadeFactory;

public class ConfiguracaoImagensFacadeFactory implements IConfiguracaoImagensFacadeFactory {

	@Override
	public IConfiguracaoImagensFacade novo() throws Exception {

		return new ConfiguracaoImagensFacade();

	}


}
