/*
 * Prepares the coffee area screen: the nested chain builds the new area first, then the project's
 * areas, complement entities, investment label, technological levels and irrigation types are
 * loaded.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;

public class InicializaTelaProjetoAgricolaAreaCafeBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new InicializaProjetoAgricolaAreaCafeBOCHain());
		add(new BuscaAreasPorProjetoAgricolaBO());
		add(new BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCafeBO());
		add(new CriaLblInvestimentoCulturaAreaProjetoAgricolaArea());
		add(new BuscaNiveisTecnologicosAtivosBO());
		add(new BuscaTipoIrrigacaoAtivosBO());
	}
}
