/*
 * Adds the culture lookup, the default area creation, the culture-filtered stage lookup and the
 * planting end date step, with the culture step placed first so the stage step can use it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.BuscaEstagiosAtivosPorCulturaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.RecuperaCulturaDoProjetoAgricolaBO;

public class InicializaProjetoAgricolaAreaCafeBOCHain extends ACommandChain 
{
	@Override
	protected void prepare()
	{
		add(new RecuperaCulturaDoProjetoAgricolaBO()); // cultura é necessária para filtrar estágio por cultura.
		add(new InicializaFormProjetoAgricolaAreaBO());
		add(new BuscaEstagiosAtivosPorCulturaBO());
		add(new CalculaDataFimPlantioBO());
	}
}
