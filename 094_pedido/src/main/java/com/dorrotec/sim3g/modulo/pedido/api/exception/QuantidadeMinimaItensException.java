package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Excecao lancada ao tentar salvar um pedido com quantidade abaixo da minima
 */
public class QuantidadeMinimaItensException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * Construtor nao-parametrizado
   */
  public QuantidadeMinimaItensException()
  {
    // With no message, LogicException's defaults apply.
    super();
  }

  /**
   * Construtor
   * 
   * @param message
   * @param parametros
   */
  public QuantidadeMinimaItensException( String message, Object[] parametros )
  {
    // parametros go to LogicException unchanged, together with the message.
    super( message, parametros );
  }

  /**
   * Construtor
   * 
   * @param message
   */
  public QuantidadeMinimaItensException( String message )
  {
    super( message );
  }

}
