/*
 * An IService handing out ILocalTipoDescontoFacade instances; unlike the flex factory, create
 * declares a checked Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalTipoDescontoFacadeFactory extends IService
{
	public ILocalTipoDescontoFacade create() throws Exception;
}
