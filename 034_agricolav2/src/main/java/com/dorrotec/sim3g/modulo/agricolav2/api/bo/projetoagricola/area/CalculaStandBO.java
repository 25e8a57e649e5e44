/*
 * Derives STAND from METROLINEAR and ESPACAMENTO. The formula is the inverse of
 * CalculaMetroLinearBO, so running one after the other returns the input, up to any rounding in
 * DecimalUtils.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaStandBO implements ICommand {

	@Override
	public void execute(final Context contexto) throws Exception {
		final BigDecimal metroLinear = (BigDecimal)contexto.get("METROLINEAR");
		final BigDecimal espacamento = (BigDecimal)contexto.get("ESPACAMENTO");
		if (espacamento!=null && espacamento.compareTo(BigDecimal.valueOf(0))!=0){
			// Computes (cem / espacamento) * cem * metroLinear, so doubling espacamento halves the
			// stand.
			final BigDecimal stand = DecimalUtils.mul(DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(),espacamento),DecimalUtils.cem()),metroLinear);
			contexto.set("STAND",stand);
		} else {
			// Null or zero spacing, at any scale, gives a zero stand.
			contexto.set("STAND",BigDecimal.valueOf(0));
		}
	}
}
