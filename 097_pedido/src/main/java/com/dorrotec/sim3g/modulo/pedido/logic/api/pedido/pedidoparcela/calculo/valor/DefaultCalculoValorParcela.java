package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.valor;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Implementação padrão para o cálculo do valor de cada parcela
 * 
 * Valor parcela = valor pedido / número de parcela (arredondado)
 * 
 * Na última parcela, caso houver diferença no arredondamento, a diferença é somada a ela
 */
public class DefaultCalculoValorParcela implements ICalculoValorParcelaStrategy {
	
	/**
	 * numParcela is zero-based. Each share is cut down to two decimals, so the sum of the shares
	 * can fall short of valorTotal by a few cents.
	 */
	@Override
	public BigDecimal calcula(long numParcela, long qtdParcelas, BigDecimal valorTotal) {
		BigDecimal valor = DecimalUtils.div(valorTotal,
											BigDecimal.valueOf(qtdParcelas), 
											DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO).setScale(2, BigDecimal.ROUND_DOWN);
		
		// Only the last index absorbs the remainder. For example, 100.00 in 3 installments gives
		// 33.33, 33.33 and 100.00 - 2 x 33.33 = 33.34.
		if (numParcela == (qtdParcelas-1)){
			valor = DecimalUtils.diminuir(					// valor total do pedido
											valorTotal,
											DecimalUtils.mul(
																// valor da última parcela = valor total - resultado do cálculo do valor da parcela
																DecimalUtils.div(valorTotal, new BigDecimal(qtdParcelas)).setScale(2, BigDecimal.ROUND_DOWN),
																new BigDecimal(numParcela))
											);

		}
		return valor;
	}
}
