/*
 * Saves a whole interview, the PESQUISARESULTADO from the context, together with its question
 * results and their chosen options. The interview is persisted first. If it had no key it is also
 * appended to its Pesquisa's result list and the Pesquisa is saved. Each question result is then
 * saved, followed by its options and then the result again. The result is added to its
 * PesquisaPergunta and the question saved. A final persist of the interview closes the run.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravarEntrevistaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		PesquisaResultado pesquisaResultado = (PesquisaResultado) contexto.get("PESQUISARESULTADO");
		boolean novo;
		// A key of zero marks an interview not yet stored. The check comes before persist, so the
		// flag reflects the record as it arrived.
		if ( pesquisaResultado.getPK() == 0 ) {
			novo = true;
		} else {
			novo = false;
		}
		
		DAOFactory.getDao(PesquisaResultado.class).persist(pesquisaResultado);
		
		if ( novo ) {
			Pesquisa pesquisa = pesquisaResultado.getPesquisa();
			// Only new interviews are appended. Re-saving an existing one therefore does not add
			// it to the pesquisa's list a second time.
			pesquisa.getPesquisaResultadoList().add(pesquisaResultado);
			DAOFactory.getDao(Pesquisa.class).persist(pesquisa);
		}
		
		List pesqPergResultadoList = pesquisaResultado.getPesqPergResultadoList();
		Iterator i = pesqPergResultadoList.iterator();
		while ( i.hasNext() ) {
			PesquisaPergResultado pesqPergResultado = (PesquisaPergResultado) i.next();
			DAOFactory.getDao(PesquisaPergResultado.class).persist(pesqPergResultado);
			
			Iterator j = pesqPergResultado.getPesqPergResultOpcList().iterator();
			while ( j.hasNext() ) {
				PesquisaPergResulOpcao pesqPergResultOpc = (PesquisaPergResulOpcao) j.next();
				DAOFactory.getDao(PesquisaPergResulOpcao.class).persist(pesqPergResultOpc);
			}
			// The question result is persisted again after its option rows have been saved.
			DAOFactory.getDao(PesquisaPergResultado.class).persist(pesqPergResultado);
			
			PesquisaPergunta pesquisaPergunta = pesqPergResultado.getPesquisaPergunta();
			// The contains check keeps a re-saved result from being listed twice under its
			// question.
			if (!EntityListUtils.contains(pesqPergResultado, pesquisaPergunta.getPesqPergResultadoList())) {
				pesquisaPergunta.getPesqPergResultadoList().add(pesqPergResultado);
			}
			
			DAOFactory.getDao(PesquisaPergunta.class).persist(pesquisaPergunta);
		}
		
		DAOFactory.getDao(PesquisaResultado.class).persist(pesquisaResultado);
	}
}
