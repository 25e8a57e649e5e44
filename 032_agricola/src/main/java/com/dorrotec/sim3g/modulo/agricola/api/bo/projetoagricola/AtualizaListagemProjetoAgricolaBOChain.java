/*
 * Builds a command chain from two commands, registered in order: a search for agricultural
 * projects, then a conversion of the resulting list into table data.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

public class AtualizaListagemProjetoAgricolaBOChain extends ACommandChain{

	@Override
	protected void prepare() {
		this.add(new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO());
		this.add(new TransListProjetoAgricolaParaDadosTabelaBO());
		
	}

}
