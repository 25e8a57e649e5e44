/*
 * Service that supplies IConsultaPedidoFacade instances through novo, which may throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConsultaPedidoFacadeFactory extends IService
{
    public IConsultaPedidoFacade novo() throws Exception;
}
