/*
 * Derives STAND by multiplying METROLINEAR by (cem / espacamento) * cem, the same factor
 * CalculaMetroLinearBO divides by.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaStandBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		BigDecimal metroLinear =  (BigDecimal) contexto.get("METROLINEAR");		
		BigDecimal espacamento = (BigDecimal) contexto.get("ESPACAMENTO");
		// A null or zero spacing gives a STAND of 0 instead of dividing by zero; compareTo also
		// treats 0.00 as zero.
		if (((espacamento != null) && (espacamento.compareTo(BigDecimal.valueOf(0)) != 0))) {
			contexto.set("STAND", DecimalUtils.mul(DecimalUtils.mul(DecimalUtils.div(DecimalUtils.cem(), espacamento), DecimalUtils.cem()), metroLinear));
		} else {
			contexto.set("STAND", BigDecimal.valueOf(0));
		}    
	}

}
