/*
 * Turns the project totals into averages per unit of area, as formatted text. It reads AREATOTAL,
 * PRODUCAOPREVISTA and PRODUCAOOBTIDA from the context and divides each production by the area.
 * The formatted results are stored under the two PORUNIDADEMEDIDA keys.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaProducaoPrevistaEObtidaPorUnidadeMedidaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		BigDecimal areaTotal = (BigDecimal) contexto.get("AREATOTAL");
		BigDecimal producaoPrevista = (BigDecimal) contexto.get("PRODUCAOPREVISTA");
		BigDecimal producaoObtida = (BigDecimal) contexto.get("PRODUCAOOBTIDA");

		// Example: a forecast of 1200 over an area of 40 gives 30 before formatting.
		BigDecimal mediaPrevista = DecimalUtils.dividir(producaoPrevista, areaTotal);
		BigDecimal mediaObtida = DecimalUtils.dividir(producaoObtida, areaTotal);

		String producaoPrevistaPorUnidadeMedida = DecimalUtils.formatar(mediaPrevista);
		String producaoObtidaPorUnidadeMedida = DecimalUtils.formatar(mediaObtida);

		contexto.set("PRODUCAOPREVISTAPORUNIDADEMEDIDA", producaoPrevistaPorUnidadeMedida);
		contexto.set("PRODUCAOOBTIDAPORUNIDADEMEDIDA", producaoObtidaPorUnidadeMedida);
	}
}
