/*
 * Registers six commands in order; the sequence filler and ValidaPercursoBO come before
 * GravaViagemPercursoBO, which persists the VIAGEMPERCURSO entry they act on.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.ValidaViagemBO;

public class GravaViagemPercursoBOChain extends ACommandChain {

	@Override
	protected void prepare() 
	{
		add(new ValidaViagemBO());
		add(new CalculaValorParcialBO());
		add(new CalculaPercursoBO());
		add(new PreencheValorSequenciaPercursoBO());
		add(new ValidaPercursoBO());
		add(new GravaViagemPercursoBO());			
	}	

}
