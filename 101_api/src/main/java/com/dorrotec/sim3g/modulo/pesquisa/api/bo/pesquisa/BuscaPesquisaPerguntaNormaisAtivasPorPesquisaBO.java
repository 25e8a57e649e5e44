/*
 * Loads the active PesquisaPergunta entries that the DAO's normais query returns for the PESQUISA
 * in the context. It orders them and puts them under PERGUNTASNORMAISLIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorLong;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnPesquisaPerguntaOrdem;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.Collections;
import java.util.List;

public class BuscaPesquisaPerguntaNormaisAtivasPorPesquisaBO implements ICommand  {

	public void execute(Context contexto) throws Exception {
		
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		IPesquisaPerguntaDAO dao = (IPesquisaPerguntaDAO) DAOFactory.getFactory().getDaoByEntity(PesquisaPergunta.class);
		
		List perguntasNormaisList = dao.buscaPesquisaPerguntaNormaisAtivasPorPesquisa(pesquisa);
		
		// Sorts in place on the Long returned by ReturnPesquisaPerguntaOrdem, so the list returned
		// by the DAO is itself reordered rather than copied.
		Collections.sort(perguntasNormaisList, new ComparaEntidadesPorLong(new ReturnPesquisaPerguntaOrdem()));
		
		contexto.set("PERGUNTASNORMAISLIST", perguntasNormaisList);
	}

}
