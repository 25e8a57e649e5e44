package com.dorrotec.sim3g.modulo.pedido.api.exception;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Excecao lancada ao tentar salvar um pedido com preco acima do maximo
 */
public class PrecoMaximoPedidoException extends LogicException
{
  private static final long serialVersionUID = 1L;

  /**
   * Construtor nao-parametrizado
   */
  public PrecoMaximoPedidoException()
  {
    super();
  }

  /**
   * Construtor
   * 
   * @param message
   * @param parametros
   */
  public PrecoMaximoPedidoException( String message, Object[] parametros )
  {
    super( message, parametros );
  }

  /**
   * Message-only form; no parameters reach LogicException.
   */
  public PrecoMaximoPedidoException( String message )
  {
    super( message );
  }

  /**
   * Construtor
   * 
   * @param precoMaximo
   */
  public PrecoMaximoPedidoException( BigDecimal precoMaximo )
  {
    // The limit is passed as the single message parameter, already formatted by
    // DecimalUtils.formatar with argument 1, so it arrives as text, not a BigDecimal.
    this( "standard.pedido.itens.exception.precomaximo", new Object[]{DecimalUtils.formatar( precoMaximo, 1 )} );
  }

}
