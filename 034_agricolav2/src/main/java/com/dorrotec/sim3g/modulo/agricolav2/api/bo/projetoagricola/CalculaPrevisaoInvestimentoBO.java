/*
 * Multiplies the average cost per area unit (VALORCUSTOMEDIOAREA) by the area (AREA) from the
 * context and stores the product as PREVISAOINVESTIMENTO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.math.BigDecimal;

public class CalculaPrevisaoInvestimentoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		BigDecimal valorCustoMedioArea = (BigDecimal) contexto.get("VALORCUSTOMEDIOAREA");
		
		BigDecimal area = (BigDecimal) contexto.get("AREA");
		
		contexto.set("PREVISAOINVESTIMENTO", calculaPrevisaoInvestimento(valorCustoMedioArea, area));
	}
	
	public static BigDecimal calculaPrevisaoInvestimento(BigDecimal valorCustoMedioArea, BigDecimal area){
		// No rounding is applied and the scale is the sum of both scales, e.g. 1500.00 times 12.5
		// gives 18750.000.
		return valorCustoMedioArea.multiply(area);
	}

}
