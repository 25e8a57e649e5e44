/*
 * Supplies a new ConfiguracaoWebMenuFacade on each createNew call. The facade keeps no row between
 * calls and reads the menu row again each time.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.menu;

import com.dorrotec.sim3g.modulo.configuracao.api.menu.IConfiguracaoWebMenuFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.menu.IConfiguracaoWebMenuFacadeFactory;

public class ConfiguracaoWebMenuFacadeFactory implements
		IConfiguracaoWebMenuFacadeFactory {
	
	@Override
	public IConfiguracaoWebMenuFacade createNew() {
		return new ConfiguracaoWebMenuFacade();
	}
}
