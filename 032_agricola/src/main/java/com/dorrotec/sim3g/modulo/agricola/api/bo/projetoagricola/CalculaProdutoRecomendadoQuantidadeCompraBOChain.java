package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricola.api.bo.recomendacao.CalculaProdutoRecomendadoQuantidadeCompraBO;

/**
 * Calcula a quantidade total para compra de produto de uma recomendação para
 * um projeto agricola.
 * <p>
 * Entradas:
 * 1) PROJETOAGRICOLA -> ProjetoAgricola com as áreas, as recomendações e os produtos preenchidos.
 * <p>
 * Saídas:
 * 1) QUANTIDADE -> BigDecimal contendo a quantidade total para compra do produto associado, em sua embalagem original.
 *
 */


public class CalculaProdutoRecomendadoQuantidadeCompraBOChain 
		extends ACommandChain {

	public CalculaProdutoRecomendadoQuantidadeCompraBOChain() {
		super();
	}

	/**
	 * The order matters: CalculaProjetoAgricolaAreaTotalBO puts AREATOTAL into the context before
	 * the purchase-quantity command runs.
	 */
	protected void prepare() {
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new CalculaProdutoRecomendadoQuantidadeCompraBO());
	}

}
