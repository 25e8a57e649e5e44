/*
 * Returns a new ConfiguracaoTemaFacade on each call; each gets its own grid but shares the static
 * listener.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.tema;

import com.dorrotec.sim3g.modulo.configuracao.api.tema.IConfiguracaoTemaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.tema.IConfiguracaoTemaFacadeFactory;

public class ConfiguracaoTemaFacadeFactory implements IConfiguracaoTemaFacadeFactory{
	@Override
	public IConfiguracaoTemaFacade novo() throws Exception {
		return new ConfiguracaoTemaFacade();
	}
}
