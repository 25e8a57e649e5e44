package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Excecao lancada quando nao for permitido conceder desconto
 */
public class DescontoNaoPermitidoException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * @param message
   */
  public DescontoNaoPermitidoException( String message )
  {
    super( message );
  }

  /**
   * @param message
   * @param parametros
   */
  public DescontoNaoPermitidoException( String message, Object[] parametros )
  {
    // Passes parametros to LogicException along with the message, for values the message refers
    // to.
    super( message, parametros );
  }

}
