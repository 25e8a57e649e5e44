/*
 * Saves the PESQPERGRESULTADO from the context. When it had no key, it is appended to
 * PESQUISARESULTADO and to PESQUISAPERGUNTA, and each of those is saved by its own command.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

public class GravarPesqPergResultadoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		PesquisaPergResultado pesqPergResultado = (PesquisaPergResultado) contexto.get("PESQPERGRESULTADO");
		// The key is captured before persist so the list links below are made only once, on first
		// save.
		boolean novo = pesqPergResultado.getPK() == 0;
		DAOFactory.getDao(PesquisaPergResultado.class).persist(pesqPergResultado);
		if ( novo ) {
			PesquisaResultado pesquisaResultado = (PesquisaResultado) contexto.get("PESQUISARESULTADO");
			pesquisaResultado.getPesqPergResultadoList().add(pesqPergResultado);
			// The interview is saved through its own command, so the same context must also hold
			// PESQUISARESULTADO.
			new GravarPesquisaResultadoBO().execute(contexto);
			
			PesquisaPergunta pesquisaPergunta = (PesquisaPergunta) contexto.get("PESQUISAPERGUNTA");
			pesquisaPergunta.getPesqPergResultadoList().add(pesqPergResultado);
			// This step needs PESQUISAPERGUNTA in the context as well.
			new GravarPesquisaPerguntaBO().execute(contexto);
		}
	}
}
