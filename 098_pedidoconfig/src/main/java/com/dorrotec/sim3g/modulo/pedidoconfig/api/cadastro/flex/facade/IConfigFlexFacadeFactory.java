/*
 * An IService whose create method hands out IConfigFlexFacade instances.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConfigFlexFacadeFactory extends IService
{
	public IConfigFlexFacade create();
}
