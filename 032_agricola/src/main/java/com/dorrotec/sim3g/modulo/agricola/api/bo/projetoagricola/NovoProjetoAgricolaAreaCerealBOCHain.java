/*
 * Prepares a new cereal area of an agricultural project as a command chain whose prepare step
 * registers seven commands in a fixed order.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.RecuperaUnidadeMedidaEspacamentoDaCulturaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.RecuperaUnidadeMedidaSemeaduraDaCulturaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.variedade.BuscaVariedadesAtivasPorCulturaBO;

/**
 * Classe NovoProjetoAgricolaAreaCerealBOCHain para preparar uma nova area de
 * projeto agricola de cereal.
 */
@SuppressWarnings("unchecked")
public class NovoProjetoAgricolaAreaCerealBOCHain extends ACommandChain {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.bo.api.ACommandChain#prepare()
	 */
	@Override
	protected void prepare() {
		// The culture is recovered first, ahead of the spacing and sowing unit lookups, the
		// default variety, the form setup and the active varieties that follow it in the list, and
		// the planting end date is computed last.
		this.add(new RecuperaCulturaDoProjetoAgricolaBO());
		this.add(new RecuperaUnidadeMedidaEspacamentoDaCulturaBO());
		this.add(new RecuperaUnidadeMedidaSemeaduraDaCulturaBO());
		this.add(new BuscaVariedadePadraoPorCulturaBO());
		this.add(new InicializaFormProjetoAgricolaAreaBO());
		this.add(new BuscaVariedadesAtivasPorCulturaBO());
		this.add(new CalculaDataFimPlantioBO());
	}

}
