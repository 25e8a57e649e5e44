/*
 * Adds two commands in this order: the area total is summed into AREATOTAL first, so it is in the
 * context when the purchase-quantity command runs.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.recomendacao.CalculaProdutoRecomendadoQuantidadeCompraBO;

public class CalculaProdutoRecomendadoQuantidadeCompraBOChain extends
		ACommandChain {

	@Override
	protected void prepare() {
		this.add(new CalculaProjetoAgricolaAreaTotalBO());
		this.add(new CalculaProdutoRecomendadoQuantidadeCompraBO());
	}

}
