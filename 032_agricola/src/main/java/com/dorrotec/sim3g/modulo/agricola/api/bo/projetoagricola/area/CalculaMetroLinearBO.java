/*
 * Derives METROLINEAR by dividing STAND by (cem / espacamento) * cem; CalculaStandBO multiplies by
 * the same factor, so each computes the other's inverse.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaMetroLinearBO implements ICommand {
	
	public void execute(Context contexto) throws Exception {
		BigDecimal stand = (BigDecimal) contexto.get("STAND");
		BigDecimal espacamento = (BigDecimal) contexto.get("ESPACAMENTO");
		// A null or zero spacing would divide by zero, so METROLINEAR becomes 0 instead.
		if (((espacamento != null) && (espacamento.compareTo(BigDecimal.valueOf(0)) != 0))) {
			contexto.set("METROLINEAR",DecimalUtils.div(stand, DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(), espacamento), DecimalUtils.cem())));
		} else {
			contexto.set("METROLINEAR", BigDecimal.valueOf(0));
		}
	}

}
