/*
 * Builds the cereal area screen. The new-area chain comes first, followed by the area list,
 * planting types and stages by culture. Then come the area total, the culture text, the investment
 * label, BuscaNiveisTecnologicosAtivosBO, the complementary entity lookups and the seeding unit
 * label.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.BuscaEstagioListPorCulturaBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

public class InicializaTelaProjetoAgricolaAreaCerealBOChain extends ACommandChain
{
	protected void prepare()
	{
		add(new NovoProjetoAgricolaAreaCerealBOCHain());	
		add(new BuscaAreasPorProjetoAgricolaBO());  // LISTA DE ÁREAS
		add(new BuscaTipoPlantioListBO());
		add(new BuscaEstagioListPorCulturaBO());
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new CriaTextCulturaAreaProjetoAgricola());
		add(new CriaLblInvestimentoCulturaAreaProjetoAgricolaArea());
		add(new BuscaNiveisTecnologicosAtivosBO());
		add(new BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCereaisBO());
		add(new CriaLblSiglaUnidadeMedidaSemeadura());		
	}
}
