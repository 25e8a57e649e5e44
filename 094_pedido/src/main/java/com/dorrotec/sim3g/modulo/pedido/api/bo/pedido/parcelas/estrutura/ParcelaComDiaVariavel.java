/*
 * Installment scheme with a constant gap in days. The first due date is the order date plus the
 * condition's first-installment days, and each later date is the previous one plus the days
 * between installments. Example: order 1 Mar, 30 days to the first gives 31 Mar, then a 30-day gap
 * gives 30 Apr.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.AParcela;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ParcelaComDiaVariavel extends AParcela
{

  public ParcelaComDiaVariavel(Pedido pedido, CondicaoPagamento condicao,
      BigDecimal valorParcela)
  {
    super(pedido, condicao, valorParcela);
  }

  public Date geraDataPrimeiroVencimento()
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(pedido.getDataPedido());
    cal.add(Calendar.DATE, new Long(condicao.getNumeroDiasPriParcela())
        .intValue());
    return cal.getTime();
  }

  public Date geraDataVencimeto(Date dataAnterior)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(dataAnterior);
    cal.add(Calendar.DATE, new Long(condicao.getNumeroDiasEntreParcelas())
        .intValue());
    return cal.getTime();
  }
}
