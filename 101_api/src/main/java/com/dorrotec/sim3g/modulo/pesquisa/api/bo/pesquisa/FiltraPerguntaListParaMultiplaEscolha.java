/*
 * Filters the PERGUNTALIST context list in place, so the caller's own list shrinks. It drops each
 * question whose component sigla is textbox (TX) and whose data type is alfanumerico (AF) or data
 * (DT).
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.Iterator;
import java.util.List;

public class FiltraPerguntaListParaMultiplaEscolha implements ICommand {
	public void execute(Context contexto) throws Exception {
		List perguntas = (List) contexto.get("PERGUNTALIST");
		String alfanumerico = "AF";
		String data = "DT";
		String textbox = "TX";
		Iterator i = perguntas.iterator();
		while (i.hasNext()) {
			PesquisaPergunta pergunta = (PesquisaPergunta) i.next();
			String sglTipoDado = pergunta.getSglTipoDado();
			// getSglComponente is dereferenced, so every question must carry a non-null component
			// sigla. A TX question typed as anything other than AF or DT stays in the list.
			if (pergunta.getSglComponente().equals(textbox) &&
				(sglTipoDado.equals(alfanumerico) || sglTipoDado.equals(data)) ) {
				i.remove();
			}
		}
	}
}
