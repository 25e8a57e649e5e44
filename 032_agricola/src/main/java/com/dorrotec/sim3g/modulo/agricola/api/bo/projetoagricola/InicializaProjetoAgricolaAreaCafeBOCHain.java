/*
 * Prepares a new coffee area: the project's culture is recovered first so the area form and that
 * culture's active stages load, and the planting end date comes last.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.BuscaEstagiosAtivosPorCulturaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;

public class InicializaProjetoAgricolaAreaCafeBOCHain extends ACommandChain {

	@Override
	protected void prepare() {		
		add(new RecuperaCulturaDoProjetoAgricolaBO());
		add(new InicializaFormProjetoAgricolaAreaBO());
		add(new BuscaEstagiosAtivosPorCulturaBO());
		add(new CalculaDataFimPlantioBO());
	}
}
