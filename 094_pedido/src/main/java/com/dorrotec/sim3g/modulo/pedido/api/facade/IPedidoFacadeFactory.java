package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fábrica das fachadas de Pedido. Algo como um cache de fachada por pedido para uma mesma aplicacao mobile.
 */
public interface IPedidoFacadeFactory extends IService
{
  /**
   * Cria/obtem a fachada relacionada ao pedido especifico. No caso server oriented, novas fachadas sao sempre criados, mas, no mobile, sempre que possivel, a mesma fachada deve ser
   * retornada para a mesma aplicacao mobile e pedido.
   */
  IPedidoFacade create( long idPedidoAggregate )
    throws Exception;
}
