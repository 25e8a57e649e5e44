/*
 * Builds the coffee area screen. The coffee area initialization chain runs first and creates the
 * default area. Then come the area list, the complementary entity lookups, the investment label,
 * BuscaNiveisTecnologicosAtivosBO and BuscaTipoIrrigacaoAtivosBO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

public class InicializaTelaProjetoAgricolaAreaCafeBOChain extends ACommandChain 
{
	@Override
	protected void prepare()
	{
		add(new InicializaProjetoAgricolaAreaCafeBOCHain());
		add(new BuscaAreasPorProjetoAgricolaBO());  // LISTA DE ÁREAS
		add(new BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCafeBO());
		add(new CriaLblInvestimentoCulturaAreaProjetoAgricolaArea());
		add(new BuscaNiveisTecnologicosAtivosBO());
		add(new BuscaTipoIrrigacaoAtivosBO());
	}
}
