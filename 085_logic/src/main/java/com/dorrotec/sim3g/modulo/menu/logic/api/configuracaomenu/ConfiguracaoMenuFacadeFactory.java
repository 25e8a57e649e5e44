/*
 * Each create call returns a new ConfiguracaoMenuFacade, so every caller gets its own grid and
 * profile cache.
 */
package com.dorrotec.sim3g.modulo.menu.logic.api.configuracaomenu;

import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.IConfiguracaoMenuFacade;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.IConfiguracaoMenuFacadeFactory;

public class ConfiguracaoMenuFacadeFactory implements IConfiguracaoMenuFacadeFactory {

	@Override
	public IConfiguracaoMenuFacade create() throws Exception {
		return new ConfiguracaoMenuFacade();
	}
	
}
