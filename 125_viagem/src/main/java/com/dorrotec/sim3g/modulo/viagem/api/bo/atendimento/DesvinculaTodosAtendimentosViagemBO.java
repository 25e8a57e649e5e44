package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.List;

/**
 * Desvincula da viagem cada atendimento de ATENDIMENTOLIST, do ultimo ao primeiro,
 * usando {@link DesvinculaAtendimentoViagemBO}.
 * 
 */
public class DesvinculaTodosAtendimentosViagemBO implements ICommand {

	@Override
	public void execute(Context context) throws Exception {
		List atendimentos = (List)context.get("ATENDIMENTOLIST"); 
		
		// Each call gets ATENDIMENTO on this context built from the caller's, from which VIAGEM is
		// read.
		Context contexto = new Context(context);
		DesvinculaAtendimentoViagemBO bo = new DesvinculaAtendimentoViagemBO();
		
		// The loop walks from the last item to the first, and an empty list does nothing. The
		// first exception stops the loop, leaving items at higher indexes already persisted.
		for (int indice = atendimentos.size()-1; indice >= 0; indice--) {
			bo.execute(contexto.set("ATENDIMENTO", atendimentos.get(indice)));
		}
	}

}
