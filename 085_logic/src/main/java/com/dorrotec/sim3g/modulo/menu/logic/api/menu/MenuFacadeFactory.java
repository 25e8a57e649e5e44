/*
 * Each call builds a fresh MenuFacade, which re-clears the parameter caches and re-queries the
 * menu configuration; the context overload selects the row by context.
 */
package com.dorrotec.sim3g.modulo.menu.logic.api.menu;

import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;
import com.dorrotec.sim3g.modulo.menu.api.menu.IMenuFacade;
import com.dorrotec.sim3g.modulo.menu.api.menu.IMenuFacadeFactory;

/**
 * Creates new {@code MenuFacade} instances.
 */
public class MenuFacadeFactory implements IMenuFacadeFactory {

	public IMenuFacade createNew() throws Exception {
		return new MenuFacade();
	}

	public IMenuFacade createNew(EnumContextoMenu contextoMenu) throws Exception {
		return new MenuFacade(contextoMenu);
	}
}
