/*
 * Contract for one installment scheme: compute the first due date, each following due date from
 * the previous one, and build an installment for a due date.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura;

import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.util.Date;

public interface IParcela
{
  public Date geraDataPrimeiroVencimento();

  public Date geraDataVencimeto(Date dataAnterior);

  public PedidoParcela criaParcela(Date dataVencimento);
}
