package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor;

import java.math.BigDecimal;

/**
 * Interface para cálculo do valor de cada parcela
 */
public interface ICalculoValorParcelaStrategy {
	/**
	 * Callers pass a zero-based index. The default strategy treats qtdParcelas - 1 as the last
	 * installment.
	 */
	BigDecimal calcula(long numParcela, long qtdParcelas, BigDecimal vlrTotalPedido);
}
