/*
 * Loads the active answer options of the question in PERGUNTA through the PesquisaPergResposta
 * DAO, sorts them by ordem and stores them under RESPOSTAS.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorLong;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnPesqPergRespostaOrdem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.Collections;
import java.util.List;

public class BuscaPesqPergRespostaAtivasPorPerguntaBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta) contexto.get("PERGUNTA");
		
		IPesquisaPergRespostaDAO dao = (IPesquisaPergRespostaDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergResposta.class);
		List respostasAtivas = dao.buscaPesqPergRespostaAtivasPorPergunta(pergunta);
		
		// Sorts in place the list the DAO returned, using ComparaEntidadesPorLong over
		// ReturnPesqPergRespostaOrdem, so that same list is what goes into the context.
		Collections.sort(respostasAtivas, new ComparaEntidadesPorLong(new ReturnPesqPergRespostaOrdem()));
		contexto.set("RESPOSTAS", respostasAtivas);
	}

}
