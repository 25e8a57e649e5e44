/*
 * Service creating IMenuFacade instances, either without a context or bound to a given
 * EnumContextoMenu such as MOBILE or MENUWEB.
 */
package com.dorrotec.sim3g.modulo.menu.api.menu;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to.EnumContextoMenu;

public interface IMenuFacadeFactory extends IService {

	IMenuFacade createNew() throws Exception;

	IMenuFacade createNew(EnumContextoMenu contexto) throws Exception;

}
