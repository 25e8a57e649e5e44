/*
 * Web-service exception for an order that needs approval. The no-argument constructor supplies the
 * standard approval message key; the others pass the caller's key and optional parameters to
 * WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class ValidacaoPedidoAprovacaoException extends WSException
{
  private static final long serialVersionUID = 1L;

  public ValidacaoPedidoAprovacaoException()
  {
    super( "standard.pedido.msg.pedido.sujeito.aprovacao" );
  }

  /**
   * @param message
   */
  public ValidacaoPedidoAprovacaoException( String message )
  {
    super( message );
  }

  /**
   * @param message
   * @param parametros
   */
  public ValidacaoPedidoAprovacaoException( String message, Object[] parametros )
  {
    super( message, parametros );
  }

}
