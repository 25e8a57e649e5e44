/*
 * Runs the project search and then the planned-versus-realised builder, which depends on the
 * search's PROJETOAGRICOLALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio;

import com.dorrotec.bo.api.ACommandChain;

public class CriaRelatorioPlanejadoRealizadoBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaProjetoAgricolaListPorParametrosBO());
		add(new CriaRelatorioPlanejadoRealizadoBO());
	}

}
