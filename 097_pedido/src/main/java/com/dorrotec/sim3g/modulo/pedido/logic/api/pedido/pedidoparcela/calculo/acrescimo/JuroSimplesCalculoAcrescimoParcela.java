/*
 * Applies simple interest to an installment, prorated by day over a 30-day month.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.calculo.acrescimo;

import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class JuroSimplesCalculoAcrescimoParcela implements ICalculoAcrescimoParcelaStrategy {

	private BigDecimal jurosPorDia;

	public JuroSimplesCalculoAcrescimoParcela(BigDecimal percentualJuros) {
		// A null rate counts as zero. The rate is applied as a fraction, so 0.03 gives 0.001 per
		// day.
		this.jurosPorDia = DecimalUtils.div(percentualJuros != null ? percentualJuros : DecimalUtils.zero(), new BigDecimal(30));
	}

	@Override
	public BigDecimal calcula(BigDecimal valorDaParcela, Date dataVencimento, Date dataBase) {
		BigDecimal diffDias = new BigDecimal(DateUtil.calculaDiferencaEntreDatas(dataVencimento, dataBase));
		// Adds jurosPorDia × day gap × value. With 0.001 per day, a 30-day gap and a value of 100,
		// the result is 103 before rounding.
		BigDecimal valorComJuros = valorDaParcela.add(DecimalUtils.mul(DecimalUtils.mul(jurosPorDia, diffDias), valorDaParcela));
		return DecimalUtils.arrendonda(valorComJuros);
	}

}
