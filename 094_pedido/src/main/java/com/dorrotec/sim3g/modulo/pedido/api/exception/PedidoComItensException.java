package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Excecao lancada ao tentar excluir um pedido com itens
 */
public class PedidoComItensException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * Construtor
   * 
   * @param message
   */
  public PedidoComItensException( String message )
  {
    // Only a message constructor exists, so every throw site must supply the message.
    super( message );
  }

}
