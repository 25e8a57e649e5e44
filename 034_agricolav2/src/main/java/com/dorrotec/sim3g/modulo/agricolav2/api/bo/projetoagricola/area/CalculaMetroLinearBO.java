/*
 * Derives METROLINEAR from STAND and ESPACAMENTO as the inverse of CalculaStandBO's formula. A
 * missing or zero spacing yields zero rather than dividing by it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaMetroLinearBO implements ICommand {

	@Override
	public void execute(final Context contexto) throws Exception {
		final BigDecimal stand = (BigDecimal)contexto.get("STAND");
		final BigDecimal espacamento = (BigDecimal)contexto.get("ESPACAMENTO");
		if (espacamento!=null && espacamento.compareTo(BigDecimal.valueOf(0))!=0){
			// Computes stand / ((cem / espacamento) * cem). The divisor is proportional to
			// 1/espacamento, so doubling espacamento doubles the result for the same stand.
			final BigDecimal metroLinear = DecimalUtils.div(stand,DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(),espacamento),DecimalUtils.cem()));
			contexto.set("METROLINEAR",metroLinear);
		} else {
			// compareTo is used, so a zero at any scale such as 0.00 also lands here.
			contexto.set("METROLINEAR",BigDecimal.valueOf(0));
		}
	}
}
