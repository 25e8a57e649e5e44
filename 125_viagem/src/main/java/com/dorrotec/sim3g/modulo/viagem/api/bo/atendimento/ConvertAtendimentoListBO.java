package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converte a lista de Atendimento recebida em uma lista de AtendimentoDelegator e coloca
 * a mesma no contexto sobrescrevendo o valor ATENDIMENTOVINCULADOLIST.
 * 
 * Quem necessitar desta conversao deve incluir este bo na cadeia de execucao.
 * 
 */
public class ConvertAtendimentoListBO implements ICommand {

	@Override
	public void execute(Context context) throws Exception {
		// Must run after ATENDIMENTOVINCULADOLIST is set, or a NullPointerException follows.
		// Running it twice throws ClassCastException, because the items are then already
		// delegators.
		List atendimentoList = (List)context.get("ATENDIMENTOVINCULADOLIST");
			
		// Order is kept, and the source list itself is left unchanged.
		List retornoList = new ArrayList(atendimentoList.size());
		Iterator iterator = atendimentoList.iterator();
		
		while(iterator.hasNext()) {
			Atendimento atendimento = (Atendimento)iterator.next();
			AtendimentoDelegator va = new AtendimentoDelegator(atendimento);
			retornoList.add(va);
		}
		
		context.set("ATENDIMENTOVINCULADOLIST", retornoList);
	}

}
