package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;

/**
 * Representa exceção que indicará que o pedido não possui todos os dados obrigatórios para poder ser enviado ao banco.
 */
public class FaltamInformacoesNoBancoException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * Construtor
   */
  public FaltamInformacoesNoBancoException()
  {
  }

  /**
   * Construtor com parâmetros
   */
  public FaltamInformacoesNoBancoException( String message, Object[] parametros )
  {
    // message and parametros go to LogicException unchanged. The no-arg constructor relies on
    // LogicException's own defaults.
    super( message, parametros );
  }

  /**
   * Construtor com mensagem
   * 
   * @param message Mensagem
   */
  public FaltamInformacoesNoBancoException( String message )
  {
    super( message );
  }
}
