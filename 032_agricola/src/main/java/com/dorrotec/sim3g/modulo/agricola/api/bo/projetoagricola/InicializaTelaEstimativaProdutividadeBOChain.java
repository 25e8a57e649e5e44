/*
 * Prepares the productivity estimate screen by loading only the active agricultural production
 * types.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class InicializaTelaEstimativaProdutividadeBOChain extends ACommandChain {
	@Override
	protected void prepare() {
		add(new BuscaTiposProducaoAgricolaAtivosBO());
	}
}
