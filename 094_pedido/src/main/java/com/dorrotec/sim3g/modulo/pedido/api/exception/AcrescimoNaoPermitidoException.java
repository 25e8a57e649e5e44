package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Excecao lancada quando nao for permitido conceder acrescimo
 */
public class AcrescimoNaoPermitidoException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * @param message
   */
  public AcrescimoNaoPermitidoException( String message )
  {
    super( message );
  }

  /**
   * @param message
   * @param parametros
   */
  public AcrescimoNaoPermitidoException( String message, Object[] parametros )
  {
    // Passes parametros to LogicException along with the message, for values the message refers
    // to.
    super( message, parametros );
  }

}
