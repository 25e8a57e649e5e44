/*
 * Recomputes an item's sale total after a quantity change and publishes it as TOTAL.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class AlterarQuantidadePedidoProdutoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    PedidoProduto item = (PedidoProduto) contexto.get("PEDIDOPRODUTO");
    BigDecimal total = CalculaTotalPedidoProdutoBO
        .calculaTotalVenda(item);
    contexto.set("TOTAL", total);
  }

}
