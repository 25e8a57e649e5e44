package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Finaliza uma viagem, primeiramente realizando a validacao dos dados, depois gravando a viagem
 * e por fim marcando-a como pendente.
 */
public class FinalizaViagemBOChain extends ACommandChain {

	/**
	 * Order matters: validation runs before anything is written, and the pending status is set
	 * only after the trip has been saved.
	 */
	protected void prepare() {
		
		//
		// Validar os dados da viagem
		//
		add(new ValidaFinalizaViagemBO());
		
		//
		// Gravar a viagem
		//
		add(new GravaViagemBOChain());
		
		//
		//Volta a viagem para pendente
		//
		add(new FinalizaViagemBO());
		
	}
}
