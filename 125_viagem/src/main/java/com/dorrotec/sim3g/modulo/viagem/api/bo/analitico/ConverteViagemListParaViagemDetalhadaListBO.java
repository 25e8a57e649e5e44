/*
 * Replaces each Viagem in "VIAGEMLIST", in place, with a ViagemDetalhada that carries odometer
 * figures and the trip's linked atendimentos. For each trip it runs three commands in sequence on
 * the same context: the kilometre calculation, the atendimento lookup and the atendimento
 * conversion. It then reads "ATENDIMENTOVINCULADOLIST" back. The context acts as shared scratch
 * space, and each iteration overwrites its keys.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento.BuscaAtendimentoListPorViagemBO;
import com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento.ConvertAtendimentoListBO;

import java.util.List;

public class ConverteViagemListParaViagemDetalhadaListBO implements ICommand {
	@SuppressWarnings({
		"rawtypes", "unchecked"
	})
	public void execute(Context contexto) throws Exception {
		List viagemList = (List) contexto.get("VIAGEMLIST");
		for (int i = 0; i < viagemList.size(); i++) {
			Viagem v = (Viagem) viagemList.get(i);
			ViagemDetalhada viagemDetalhada = new ViagemDetalhada(v);
			// Must be set before CalculaKilometragemViagemBO runs, because that command reads the
			// wrapper from this key.
			contexto.set("VIAGEMDETALHADA", viagemDetalhada);
			new CalculaKilometragemViagemBO().execute(contexto);

			// The current trip goes into the context before the two atendimento commands run.
			// Their output is then read back from "ATENDIMENTOVINCULADOLIST".
			contexto.set(v);
			new BuscaAtendimentoListPorViagemBO().execute(contexto);

			new ConvertAtendimentoListBO().execute(contexto);

			List atendimentoList = (List) contexto.get("ATENDIMENTOVINCULADOLIST");
			// This call delegates to the wrapped Viagem, so the original trip object also gets the
			// list.
			viagemDetalhada.setAtendimentoList(atendimentoList);

			// After the loop the list holds ViagemDetalhada objects instead of Viagem. Running
			// this command again on the same list would fail the cast above.
			viagemList.set(i, viagemDetalhada);
		}
	}
}
