/*
 * Turns the two production totals into averages per unit of area and stores them as display
 * strings. It reads the total area and the totals under PRODUCAOPREVISTA and PRODUCAOOBTIDA,
 * divides each total by the area with DecimalUtils, and formats each quotient.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaProducaoPrevistaEObtidaPorUnidadeMedidaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		// RECUPERA DO CONTEXTO
		BigDecimal areaTotal = (BigDecimal) contexto.get("AREATOTAL");
		BigDecimal producaoPrevista = (BigDecimal) contexto.get("PRODUCAOPREVISTA");
		BigDecimal producaoObtida = (BigDecimal) contexto.get("PRODUCAOOBTIDA");
		
		// PROCESSA
		BigDecimal mediaPrevista = DecimalUtils.dividir(producaoPrevista, areaTotal);
		// Example: an obtained total of 300 over an area of 12 gives 25 before formatting.
		BigDecimal mediaObtida = DecimalUtils.dividir(producaoObtida, areaTotal);
		
		// TRANSFORMA PARA INSERIR A VIRGULA
		String producaoPrevistaPorUnidadeMedida = DecimalUtils.formatar(mediaPrevista);
		// These keys receive strings rather than numbers, so readers must not cast them back to
		// BigDecimal.
		String producaoObtidaPorUnidadeMedida = DecimalUtils.formatar(mediaObtida);
		
		// DEVOLVE O RESULTADO NO CONTEXTO
		contexto.set("PRODUCAOPREVISTAPORUNIDADEMEDIDA", producaoPrevistaPorUnidadeMedida);
		contexto.set("PRODUCAOOBTIDAPORUNIDADEMEDIDA", producaoObtidaPorUnidadeMedida);
		
	}

}
