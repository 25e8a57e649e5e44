/*
 * Narrows the Atendimento records of the LOCALLIST locations to those whose attended partner
 * matches PARCEIRO, reusing BuscaAtendimentoListPorLocalListBO for the lookup.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.List;

public class BuscaAtendimentoListPorLocalListEParceiroBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Parceiro p = (Parceiro) contexto.get("PARCEIRO");
		// Runs the location lookup on the same context, so ATENDIMENTOLIST is set to the
		// unfiltered list before filtering.
		new BuscaAtendimentoListPorLocalListBO().execute(contexto);
		List<Atendimento> atendimentoList = (List<Atendimento>) contexto.get("ATENDIMENTOLIST");
		List<Atendimento> atendimentoPorClienteList = new ArrayList<Atendimento>(atendimentoList.size());
		for (int i = 0; i < atendimentoList.size(); i++) {
			Atendimento atendimento = atendimentoList.get(i);
			if (atendimento.getParceiroAtendido().getPK() == p.getPK()) {
				atendimentoPorClienteList.add(atendimento);
			}
		
		}
		// The filtered list goes to its own key, leaving ATENDIMENTOLIST with every record of the
		// locations.
		contexto.set("ATENDIMENTOLISTLOCALPARCEIRO", atendimentoPorClienteList);
	}

}
