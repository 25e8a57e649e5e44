/*
 * Chooses the installment scheme from the payment condition's settings.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

public class ParcelaFactory
{
  public static IParcela getFactory(Pedido pedido, CondicaoPagamento cp,
      BigDecimal valor)
  {
    // A non-zero fixed day wins; otherwise a non-zero gap between installments selects the
    // constant-gap scheme; when both are zero the per-installment rows are used.
    return cp.getDiaFixoParcela() != 0L ? new ParcelaComDiaFixo(pedido, cp,
        valor) : cp.getNumeroDiasEntreParcelas() != 0L ? new ParcelaComDiaVariavel(
        pedido, cp, valor)
        : new ParcelaComDiaCustomizavel(pedido, cp, valor);
  }
}
