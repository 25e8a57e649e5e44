/*
 * Applies a value discount per unit: the sale price becomes the original price minus the value,
 * and the price-final chain recomputes total and discounts.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class AlterarDescontoValorPedidoProdutoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    BigDecimal desconto = (BigDecimal) contexto.get("DESCONTOVALOR");
    PedidoProduto pedidoProduto = (PedidoProduto) contexto
        .get("PEDIDOPRODUTO");
    BigDecimal precoFinal = pedidoProduto.getPrecoOriginal().subtract(
        desconto);
    pedidoProduto.setPrecoVenda(precoFinal);
    new AlterarPrecoFinalPedidoProdutoBO().execute(contexto);

    // Verificar mudanças desconto informado/calculado

    BigDecimal descontoCalculado = (BigDecimal) contexto
        .get("DESCONTOVALOR");
    // BigDecimal.equals also compares scale, so 5.0 against a recomputed 5.00 counts as a change
    // and sets the message.
    if (!desconto.equals(descontoCalculado))
    {
      contexto.set("MENSAGEMUSUARIO",
          "pedido.pedidoproduto.mensagem.descontoalterado");
    }
  }
}
