/*
 * Deletes every PesquisaPergResposta tied to the PesquisaPergunta stored under PESQUISAPERGUNTA in
 * the context. The lookup and the delete are both done by the PesquisaPergResposta DAO in a single
 * call.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

public class ExcluirTodosPesqPergRespostaPorPerguntaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta) contexto.get("PESQUISAPERGUNTA");
		IPesquisaPergRespostaDAO dao = (IPesquisaPergRespostaDAO) DAOFactory.getDao(PesquisaPergResposta.class);
		dao.removeTodosPesqPergRespostaPorPergunta(pergunta);
	}
}
