/*
 * Service that hands out IConsultaPedidoListagemFacade instances through novo, which may throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConsultaPedidoListagemFacadeFactory extends IService
{
    public IConsultaPedidoListagemFacade novo() throws Exception;
}
