/*
 * Registers the project search and then the report build, in that order, because the report reads
 * the PROJETOAGRICOLALIST written by the search.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio;

import com.dorrotec.bo.api.ACommandChain;

public class CriaRelatorioPlanejadoRealizadoBOChain extends ACommandChain {

	protected void prepare() {
		add(new BuscaProjetoAgricolaListPorParametrosBO());
		add(new CriaRelatorioPlanejadoRealizadoBO());
	}

}
