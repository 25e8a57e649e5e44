/*
 * Loads the answer options that the DAO returns for the question in PESQUISAPERGUNTA, without the
 * active-only lookup used by BuscaPesqPergRespostaAtivasPorPerguntaBO. It sorts them by ordem and
 * stores them under RESPOSTAS.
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

public class BuscaPesqPergRespostaPorPerguntaBO implements ICommand {
	@Override
	public void execute(Context ctx) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta) ctx.get("PESQUISAPERGUNTA");
		
		IPesquisaPergRespostaDAO dao = (IPesquisaPergRespostaDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaPergResposta.class);
		List respostas = dao.buscaPesqPergRespostaPorPergunta(pergunta);
		
		// The sort runs in place on the DAO's list, so the list stored under RESPOSTAS is that
		// same sorted list.
		Collections.sort(respostas, new ComparaEntidadesPorLong(new ReturnPesqPergRespostaOrdem()));
		ctx.set("RESPOSTAS", respostas);
	}

}
