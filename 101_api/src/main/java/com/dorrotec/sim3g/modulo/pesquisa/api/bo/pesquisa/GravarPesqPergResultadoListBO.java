/*
 * Synchronizes a PesquisaResultado's question-result entries with an edited list. Entries computed
 * by EntityListUtils.disjuncao from the previous and current context lists are removed through
 * ExcluirPesqPergResultadoBO, and then every current entry is persisted. Each entry whose PK was 0
 * is also appended to its PesquisaPergunta's list and to the PesquisaResultado's list, and each
 * question is persisted after its entry. The PesquisaResultado is persisted last. Deletions always
 * run before saves and share one exclusion Context that carries the PesquisaResultado.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravarPesqPergResultadoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		List objetosAtuais = (List)contexto.get("PESQPERGRESULTADOLISTATUAIS");
		List objetosAntigos = (List)contexto.get("PESQPERGRESULTADOLISTANTIGOS");

		// Argument order matters: the old list goes first and the current list second. The result
		// is used only for deletion.
		List objetosDevemSerExcluidos = EntityListUtils.disjuncao(objetosAntigos, objetosAtuais);

		// Every current entry is saved, not only changed ones, so unchanged entries are persisted
		// again.
		List objetosDevemSerGravados = objetosAtuais;

		// A separate Context keeps the deletion keys PESQUISAPERGUNTA and PESQPERGRESULTADO out of
		// the caller's context.
		Context contextoExclusao = new Context();
		contextoExclusao.set("PESQUISARESULTADO", contexto.get("PESQUISARESULTADO"));

		deletarObjetos(objetosDevemSerExcluidos, contextoExclusao);

		PesquisaResultado pesquisaResultado = (PesquisaResultado)contexto.get("PESQUISARESULTADO");
		// Set here so the append for new entries below never hits a null list.
		if (pesquisaResultado.getPesqPergResultadoList()==null) {
			pesquisaResultado.setPesqPergResultadoList(new java.util.ArrayList(0));
		}

		IPesquisaPergResultadoDAO daoPesquisaPergResultado = (IPesquisaPergResultadoDAO)DAOFactory.getDao(PesquisaPergResultado.class);
		IPesquisaPerguntaDAO daoPesquisaPergunta = (IPesquisaPerguntaDAO)DAOFactory.getDao(PesquisaPergunta.class);
		Iterator i = objetosDevemSerGravados.iterator();
		while(i.hasNext()) {
			PesquisaPergResultado pesqPergResultado = (PesquisaPergResultado)i.next();

			// Read before persist runs, so the PK the entry arrived with decides whether it is
			// appended to the two lists below.
			boolean novo = pesqPergResultado.getPK()==0;

			daoPesquisaPergResultado.persist(pesqPergResultado);

			PesquisaPergunta pesquisaPergunta = pesqPergResultado.getPesquisaPergunta();

			// Only new entries are appended, so saving an existing entry again does not add it
			// twice to either list.
			if (novo) {
				if (pesquisaPergunta.getPesqPergResultadoList()==null) {
					pesquisaPergunta.setPesqPergResultadoList(new java.util.ArrayList(0));
				}
				pesquisaPergunta.getPesqPergResultadoList().add(pesqPergResultado);
				pesquisaResultado.getPesqPergResultadoList().add(pesqPergResultado);
			}
			// The question is persisted for every entry, new or not.
			daoPesquisaPergunta.persist(pesquisaPergunta);
		}

		// Runs after the loop so the result is saved with all new entries already appended.
		DAOFactory.getDao(PesquisaResultado.class).persist(pesquisaResultado);
	}

	/**
	 * Uses the same Context for each deleted entry, overwriting PESQUISAPERGUNTA and
	 * PESQPERGRESULTADO on each pass while PESQUISARESULTADO stays as the caller set it.
	 */
	private void deletarObjetos(List objetosDevemSerExcluidos, Context contextoExclusao) throws Exception {
		Iterator i = objetosDevemSerExcluidos.iterator();
		while(i.hasNext()) {
			PesquisaPergResultado ppr = (PesquisaPergResultado)i.next();


			contextoExclusao.set("PESQUISAPERGUNTA", ppr.getPesquisaPergunta());
			contextoExclusao.set("PESQPERGRESULTADO", ppr);
			new ExcluirPesqPergResultadoBO().execute(contextoExclusao);
		}
	}
}
