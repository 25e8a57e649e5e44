package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class InicializaTelaEstimativaProdutividadeBOChain extends ACommandChain {

	/**
	 * Only loads the active production types for the estimate screen.
	 */
	protected void prepare() {
		// Obtem a lista de Tipos de Produção Agrícola ativos
		add(new BuscaTiposProducaoAgricolaAtivosBO());
	}
}
