package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Exception que representa a situação de tentar atualizar ou excluir um pedido que está sujeito a autorização
 */
public class PedidoSujeitoAutorizacaoException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * Construtor
   * 
   * @param message
   */
  public PedidoSujeitoAutorizacaoException( String message )
  {
    super( message );
  }

  /**
   * Construtor
   */
  public PedidoSujeitoAutorizacaoException()
  {
    // The no-arg form always uses the standard.pedido.msg.pedido.sujeito.aprovacao key, the same
    // default as ValidacaoPedidoAprovacaoException.
    super( "standard.pedido.msg.pedido.sujeito.aprovacao" );
  }

}
