/*
 * Static helpers that compute tax amounts on BigDecimal values with DecimalUtils arithmetic,
 * treating each rate as a multiplier.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.calculo;

import static com.dorrotec.util.api.numberutils.DecimalUtils.diminuir;
import static com.dorrotec.util.api.numberutils.DecimalUtils.mul;
import static com.dorrotec.util.api.numberutils.DecimalUtils.somar;
import static com.dorrotec.util.api.numberutils.DecimalUtils.zero;

import java.math.BigDecimal;

public class CalculoImposto {

	public static BigDecimal IPI(BigDecimal percentualIPI, BigDecimal valor) {
		// A null rate gives zero instead of an error. The rate is multiplied directly, so 10% must
		// be passed as 0.10.
		return (percentualIPI != null ? mul(percentualIPI, valor) : zero());
		
	}
	
	/**
	 * Example: price 100, IPI 0.10, ICMS 0.18, base 0.40 gives IPI 10, price with IPI 110, ICMS on
	 * that 19.8, ST base 110 + 44 = 154, ICMS on the base 27.72, result 27.72 - 19.8 = 7.92.
	 */
	public static BigDecimal substituicaoTributaria(BigDecimal percentIPI, BigDecimal percentICMS, BigDecimal baseCalculo, BigDecimal preco) {
		BigDecimal valorIPI = mul(preco, percentIPI);
		BigDecimal valorComIPI = somar(preco, valorIPI);

		BigDecimal valorICMSSobreIPI = mul(valorComIPI, percentICMS);

		// The ST base is the price with IPI raised by the baseCalculo fraction: 110 * (1 + 0.40) =
		// 154.
		BigDecimal baseCalculoST = somar(valorComIPI, mul(valorComIPI, baseCalculo));
		BigDecimal valorICMSSobreBaseCalculoST = mul(baseCalculoST, percentICMS);

		BigDecimal valorST = diminuir(valorICMSSobreBaseCalculoST, valorICMSSobreIPI);

		return valorST;
	}

	public static BigDecimal ICMS(BigDecimal percentICMS, BigDecimal valor) {
		return (percentICMS != null ? mul(percentICMS, valor) : zero());
	}
}
