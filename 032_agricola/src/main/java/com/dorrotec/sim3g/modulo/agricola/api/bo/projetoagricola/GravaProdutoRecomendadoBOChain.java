/*
 * Runs CalculaProjetoAgricolaAreaTotalBO first and then GravaProdutoRecomendadoBO to save a
 * recommended product.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class GravaProdutoRecomendadoBOChain extends ACommandChain {

	protected void prepare() {
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new GravaProdutoRecomendadoBO());
	}

}
