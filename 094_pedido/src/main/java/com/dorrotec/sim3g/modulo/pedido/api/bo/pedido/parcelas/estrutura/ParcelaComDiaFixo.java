/*
 * Installment scheme with a fixed day of the month. The first due date takes the fixed day in the
 * order's month, or in the next month if the order day is already past it. Each later date is the
 * previous one plus a month, placed on the fixed day or clamped to the month's last day. Day 31 is
 * treated as "last day of month", a flag set only by geraDataPrimeiroVencimento, so that call must
 * come first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.AParcela;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ParcelaComDiaFixo extends AParcela
{
  /**
   * True when the fixed day is 31; later dates then go to each month's last day instead of
   * clamping day 31.
   */
  private boolean islastDayOfMonth = false;

  public ParcelaComDiaFixo(Pedido pedido, CondicaoPagamento condicao,
      BigDecimal valorParcela)
  {
    super(pedido, condicao, valorParcela);
  }

  public Date geraDataPrimeiroVencimento()
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(pedido.getDataPedido());
    Long diaFixo = new Long(condicao.getDiaFixoParcela());
    int diaAtual = cal.get(Calendar.DAY_OF_MONTH);
    islastDayOfMonth = (diaFixo.longValue() == 31l);
    // Clamped to the month length, so a fixed day of 30 in February becomes 28 or 29 rather than
    // rolling into March.
    cal.set(Calendar.DAY_OF_MONTH, Math.min(diaFixo.intValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    // Order on 20 Jan with fixed day 10: day 10 is already past, so the first due date is 10 Feb;
    // an order on 5 Jan gives 10 Jan.
    if (diaAtual > diaFixo)
    {
      cal.add(Calendar.MONTH, 1);
    }
    if (islastDayOfMonth)
    {
      int day = DateUtil.getLastDayOfMonth(pedido.getDataPedido());
      // volta ao mes do pedido, pois o dia 31 pode ter avancado o mes
      cal.setTime(pedido.getDataPedido());
      cal.set(Calendar.DAY_OF_MONTH, day);
    }
    return cal.getTime();
  }

  public Date geraDataVencimeto(Date dataAnterior)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(dataAnterior);
    cal.add(Calendar.MONTH, 1);
    if (islastDayOfMonth)
    {
      // Adding a month to 31 Jan yields the end of February, and the last-day setting then gives
      // 31 Mar after the next step rather than a drifting day.
      int day = DateUtil.getLastDayOfMonth(cal.getTime());
      cal.set(Calendar.DAY_OF_MONTH, day);
    }
    else
    {
      int diaFixo = new Long(condicao.getDiaFixoParcela()).intValue();
      // Restores the fixed day after a short month: 28 Feb plus a month is 28 Mar, then min(30,
      // 31) puts it back on 30 Mar.
      cal.set(Calendar.DAY_OF_MONTH, Math.min(diaFixo, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
    return cal.getTime();
  }
}
