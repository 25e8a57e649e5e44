/*
 * Chain that gathers trip parameters, the percurso by id, the trip's user, the active travel and
 * paving types, and the user's active vehicles, adding the commands in that order.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipopavimentacao.BuscaTipoPavimentacaoListAtivoBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem.BuscaTipoViagemListAtivosBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo.BuscaVeiculoListAtivosPorUsuarioBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaUsuarioPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaViagemParametrosBO;

public class BuscaViagemPercursoBOChain extends ACommandChain {

	protected void prepare() {
		add(new BuscaViagemParametrosBO());
		add(new BuscaViagemPercursoPorIdBO());
		add(new BuscaUsuarioPorViagemBO());
		add(new BuscaTipoViagemListAtivosBO());
		add(new BuscaTipoPavimentacaoListAtivoBO());	
		add(new BuscaVeiculoListAtivosPorUsuarioBO());
	}

}
