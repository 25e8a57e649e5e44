package com.dorrotec.sim3g.modulo.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Validates a stored pedido identified only by its id; failures surface as exceptions.
 */
public interface IPedidoValidacaoService extends IService
{
  /**
   * Realiza a validação do pedido por meio do id do pedido
   * 
   * @param id
   * @throws Exception
   */
  public void validarPedido( long id )
    throws Exception;
}
