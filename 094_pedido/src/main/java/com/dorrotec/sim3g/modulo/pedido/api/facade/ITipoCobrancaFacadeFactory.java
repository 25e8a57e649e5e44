/*
 * Service that creates a billing-type facade, declaring any Exception on creation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoCobrancaFacadeFactory extends IService
{
   public ITipoCobrancaFacade create() throws Exception;
}
