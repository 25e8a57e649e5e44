/*
 * An IService handing out ITipoDescontoFacade instances; create declares a checked Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoDescontoFacadeFactory extends IService
{
	public ITipoDescontoFacade create() throws Exception;
}
