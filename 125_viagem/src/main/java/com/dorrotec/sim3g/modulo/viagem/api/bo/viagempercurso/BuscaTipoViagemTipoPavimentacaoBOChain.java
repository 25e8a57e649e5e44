/*
 * Chain that loads the travel type list and then the paving type list, each through its own
 * command.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao.BuscaTipoPavimentacaoListBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem.BuscaTipoViagemListBO;

public class BuscaTipoViagemTipoPavimentacaoBOChain extends ACommandChain {
	
	protected void prepare() {
		add(new BuscaTipoViagemListBO());
		add(new BuscaTipoPavimentacaoListBO());
	}

}
