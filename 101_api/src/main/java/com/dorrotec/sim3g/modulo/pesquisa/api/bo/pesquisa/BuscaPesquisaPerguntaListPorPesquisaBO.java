/*
 * Loads every question of the PESQUISA in the context, sorts them by order and stores the result
 * under PERGUNTASLIST.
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

public class BuscaPesquisaPerguntaListPorPesquisaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Pesquisa pesquisa = (Pesquisa) contexto.get("PESQUISA");
		
		// Obtains the PesquisaPergunta DAO through the static DAOFactory.getDao call instead of
		// getFactory().getDaoByEntity.
		IPesquisaPerguntaDAO dao = (IPesquisaPerguntaDAO) DAOFactory.getDao(PesquisaPergunta.class);
		
		List perguntasList = dao.buscaPesquisaPerguntaPorPesquisa(pesquisa);
		
		// Reorders the DAO's list in place, keyed on the Long returned by
		// ReturnPesquisaPerguntaOrdem.
		Collections.sort(perguntasList, new ComparaEntidadesPorLong(new ReturnPesquisaPerguntaOrdem()));
		
		contexto.set("PERGUNTASLIST", perguntasList);
	}

}
