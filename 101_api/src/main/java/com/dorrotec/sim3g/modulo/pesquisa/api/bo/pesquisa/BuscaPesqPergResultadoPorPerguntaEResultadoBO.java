/*
 * Fetches the PesquisaPergResultado that answers the question in PESQUISAPERGUNTA within the
 * survey result in PESQUISARESULTADO, and stores it under PESQPERGRESULTADO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;

public class BuscaPesqPergResultadoPorPerguntaEResultadoBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pesquisaPergunta = (PesquisaPergunta) contexto.get("PESQUISAPERGUNTA");
		PesquisaResultado pesquisaResultado = (PesquisaResultado) contexto.get("PESQUISARESULTADO");
		IPesquisaPergResultadoDAO dao = 
			(IPesquisaPergResultadoDAO) DAOFactory.getFactory().getDaoByEntity(PesquisaPergResultado.class);

		PesquisaPergResultado resultado = 
			dao.buscaPesqPergResultadoPorPerguntaEResultado(pesquisaPergunta, pesquisaResultado);

		// The DAO's return is stored as is, so whatever it gives when no such answer exists ends
		// up in the context.
		contexto.set("PESQPERGRESULTADO", resultado);

	}

}
