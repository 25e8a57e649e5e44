/*
 * Attaches the answer list in PESQPERGRESPOSTALIST to the question in PESQUISAPERGUNTA when the
 * question's component code is CH, CB or RB, and otherwise clears that context entry. Each
 * attached answer is pointed back at the question before the list is set on it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.Iterator;
import java.util.List;

public class VerificaTipoPesqPergRespostaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta)contexto.get("PESQUISAPERGUNTA");
		List respostas = (List)contexto.get("PESQPERGRESPOSTALIST");
		// tipos que podem ter mais de uma resposta
		String[] sglCompMulti = new String[]{"CH", "CB", "RB"};
		// verifica se o componente da pergunta aceita multiplas respostas
		boolean multiplasRespostas = false;
		for (int i = 0; i < sglCompMulti.length; i++) {
			String sgl = sglCompMulti[i];
			// Case is ignored, so "cb" matches CB.
			if (pergunta.getSglComponente().equalsIgnoreCase(sgl)) {
				multiplasRespostas = true;
				break;
			}
		}
		
		if (multiplasRespostas) {
			if (respostas != null) {
				Iterator i = respostas.iterator();
				while (i.hasNext()) {
					PesquisaPergResposta resposta = (PesquisaPergResposta) i.next();
					resposta.setPesquisaPergunta(pergunta);
				}
			}
			// A null list is still set on the question when its component allows several answers.
			pergunta.setPesqPergRespostaList(respostas);
		}else {
			// Other components keep whatever answer list they already had; only the context entry
			// is set to null.
			contexto.set("PESQPERGRESPOSTALIST", null);
		}
	}
	
}
