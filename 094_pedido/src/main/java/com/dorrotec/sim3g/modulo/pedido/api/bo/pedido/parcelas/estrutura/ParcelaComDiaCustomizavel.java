/*
 * Installment scheme whose intervals come from the payment condition's per-installment rows. The
 * first due date is the order date plus the condition's first-installment day count. Each later
 * date adds the day count of the row whose order number matches the current counter. The counter
 * starts at -1 and is raised by each criaParcela call, so the order of calls decides which row is
 * read.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagtoParcela;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.AParcela;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ParcelaComDiaCustomizavel extends AParcela
{
  /**
   * Per-installment rows of the condition, read once in the constructor; may be null or empty, in
   * which case no row is ever found.
   */
  private List condicoes;
  /**
   * Order number of the last installment created: -1 before any, 0 after the first criaParcela
   * call, and so on.
   */
  private int ordem;

  public ParcelaComDiaCustomizavel(Pedido pedido, CondicaoPagamento condicao,
      BigDecimal valor)
  {
    super(pedido, condicao, valor);
    this.condicoes = condicao.getCondicaoPagtoParcelaList();
    this.ordem = -1;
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
    // With ordem 0, the row with ordemParcela 0 supplies the gap, so 10 Mar plus 15 days gives 25
    // Mar; with no matching row the previous date is returned unchanged.
    CondicaoPagtoParcela cpp = this.getCondicaoParcela(this.ordem);
    if (cpp != null)
    {
      cal.add(Calendar.DATE, (int) (cpp.getDiasProximaParcela()));
    }
    return cal.getTime();
  }

  public PedidoParcela criaParcela(Date dataVencimento)
  {
    // Raised before delegating, so the first installment created has order 0 and the next date
    // lookup uses that installment's row.
    ordem++;
    return super.criaParcela(dataVencimento);
  }

  /**
   * Linear scan returning the first row whose order number equals ordem; duplicates after it are
   * ignored and null means no match.
   */
  private CondicaoPagtoParcela getCondicaoParcela(int ordem)
  {
    if ((condicoes != null) && (condicoes.size() > 0))
    {
      Iterator it = condicoes.iterator();
      while (it.hasNext())
      {
        CondicaoPagtoParcela parcela = (CondicaoPagtoParcela) it.next();
        if (parcela.getOrdemParcela() == ordem)
        {
          return parcela;
        }
      }
    }
    return null;
  }
}
