/*
 * Recomputes an item after a price change: total first, then the percent discount and the value
 * discount.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class AlterarPrecoFinalPedidoProdutoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    // Total runs first because the later steps may read it from the context.
    new CalculaTotalPedidoProdutoBO().execute(contexto);
    new CalculaDescontoPercentPedidoProdutoBO().execute(contexto);
    new CalcularDescontoValorPedidoProdutoBO().execute(contexto);
  }
}
