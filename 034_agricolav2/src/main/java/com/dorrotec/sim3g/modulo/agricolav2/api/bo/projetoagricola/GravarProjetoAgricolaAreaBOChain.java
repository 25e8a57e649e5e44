/*
 * Chains a coffee-area permission check, the project save, the area save, then the area total and
 * culture text steps.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class GravarProjetoAgricolaAreaBOChain extends ACommandChain {
	
	protected void prepare() {
		add(new VerificaPermissaoGravacaoAreaCafeBO());
		add(new GravarProjetoAgricolaBO());
		add(new GravarProjetoAgricolaAreaBO());
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new CriaTextCulturaAreaProjetoAgricola());
	}
}
