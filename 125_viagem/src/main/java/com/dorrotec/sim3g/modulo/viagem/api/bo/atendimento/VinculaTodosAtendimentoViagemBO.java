/*
 * Links each entry of ATENDIMENTOLIST to the VIAGEM in context, in list order, by running
 * VinculaAtendimentoViagemBO once per entry with ATENDIMENTO set to that entry.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Quem precisar deste bo deve colocar Viagem e List<Atendimento> no contexto
 * 
 */
public class VinculaTodosAtendimentoViagemBO implements ICommand {

	@Override
	public void execute(Context context) throws Exception {
		List atendimentos = (List)context.get("ATENDIMENTOLIST"); 

		Context contexto = new Context(context);
		VinculaAtendimentoViagemBO bo = new VinculaAtendimentoViagemBO();
		
		Iterator it = atendimentos.iterator();
		// An exception from any link stops the loop, and entries already processed stay linked.
		while(it.hasNext()) {
			bo.execute(contexto.set("ATENDIMENTO", it.next()));
		}
	}

}
