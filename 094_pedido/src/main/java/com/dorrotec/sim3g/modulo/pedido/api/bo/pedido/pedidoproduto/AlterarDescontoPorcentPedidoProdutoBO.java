/*
 * Applies a percentage discount to an order item. It turns the percent into a multiplier on the
 * item's original total, derives the unit price, rounds to one decimal and writes it to the item,
 * then reruns the price-final chain, which recomputes the discounts. If the recomputed percent
 * differs from the one typed, a message key is set so the user sees the discount was adjusted.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class AlterarDescontoPorcentPedidoProdutoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    BigDecimal desconto = (BigDecimal) contexto.get("DESCONTOPORCENT");
    BigDecimal descontoPorcent = desconto;
    // Passa o descontoPorcent para o valor percentual em decimal ex..:5%
    // --> 0.05
    descontoPorcent = DecimalUtils.dividir(descontoPorcent, BigDecimal
        .valueOf(100), 4);
    // Multiplier kept on the total: a 5% discount gives 0.05, then 1 - 0.05 = 0.95.
    descontoPorcent = BigDecimal.valueOf(1).subtract(descontoPorcent);

    PedidoProduto pedidoProduto = (PedidoProduto) contexto
        .get("PEDIDOPRODUTO");
    BigDecimal totalOriginal = CalculaTotalPedidoProdutoBO
        .calculaTotalOriginal(pedidoProduto);
    // Aplica o desconto sobre o total original
    BigDecimal total = totalOriginal.multiply(descontoPorcent);
    // preço final unitário
    BigDecimal precoFinal = DecimalUtils.dividir(total, pedidoProduto
        .getQuantidade(), 1);
    precoFinal = DecimalUtils.arrendonda(precoFinal, 1);
    total = DecimalUtils.arrendonda(total, 1);

    // a quantidade pode estar zerada
    if (BigDecimal.valueOf(0).compareTo(pedidoProduto.getQuantidade()) != 0)
    {
      pedidoProduto.setPrecoVenda(precoFinal);
    }
    contexto.set("TOTAL", total);
    // Recomputes total and both discounts from the new price, overwriting DESCONTOPORCENT in the
    // context.
    new AlterarPrecoFinalPedidoProdutoBO().execute(contexto);

    // Verificar mudanças desconto informado/calculado

    BigDecimal descontoCalculado = (BigDecimal) contexto
        .get("DESCONTOPORCENT");
    // Compared with compareTo, so 5 and 5.00 count as equal; only a real change from rounding
    // raises the message.
    if (desconto.compareTo(descontoCalculado) != 0)
    {
      contexto.set("MENSAGEMUSUARIO",
          "pedido.pedidoproduto.mensagem.descontoalterado");
    }
  }
}
