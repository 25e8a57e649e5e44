/*
 * Prepares the cereal area screen: the nested chain builds a new area, then the project's areas,
 * planting types and culture stages load, the area total and culture text are computed, and the
 * labels, technological levels and complement entities are filled.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.BuscaEstagioListPorCulturaBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

public class InicializaTelaProjetoAgricolaAreaCerealBOChain extends ACommandChain {

	protected void prepare() {
		add(new NovoProjetoAgricolaAreaCerealBOCHain());
		add(new BuscaAreasPorProjetoAgricolaBO());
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
