/*
 * A command chain that fills both lists of the link screen, with attendances not linked to VIAGEM
 * first and then those already linked to it.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.ACommandChain;

public class InicializaTelaVincularAtendimentoViagemBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaAtendimentoListNaoVinculadoViagemBO());
		add(new BuscaAtendimentoListPorViagemBO());
	}

}
