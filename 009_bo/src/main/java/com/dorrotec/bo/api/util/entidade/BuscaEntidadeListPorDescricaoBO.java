/*
 * Queries entities of the given class by the description in TERMOBUSCA and stores the result list
 * in the context.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;

import java.util.List;

public class BuscaEntidadeListPorDescricaoBO implements ICommand {

	private Class classe;

	public BuscaEntidadeListPorDescricaoBO(Class classe) {
		this.classe = classe;
	}

	public void execute(Context contexto) throws Exception {
		String termoBusca = (String) contexto.get("TERMOBUSCA");
		Boolean iniciaCom = (Boolean) contexto.getUnsafe("INICIACOM");
		Boolean ativos = (Boolean) contexto.getUnsafe("ATIVOS");
		String chave = (String) contexto.getUnsafe("CHAVE");

		IConsulta consulta = DAOFactory.getDao(classe).criaConsulta();
		if (ativos != null && ativos) {
			consulta.somenteAtivos();
		}
		// A starts-with match is asked for only when INICIACOM is true; ATIVOS likewise turns on
		// somenteAtivos only when true.
		if (iniciaCom != null && iniciaCom) {
			consulta.descricao(termoBusca, true);
		} else {
			consulta.descricao(termoBusca, false);
		}
		List itens = consulta.list();
		// An absent or empty CHAVE falls back to the simple class name upper-cased plus LIST, for
		// example Cliente gives CLIENTELIST.
		if (chave == null || chave.equals("")) {
			chave = classe.getSimpleName().toUpperCase() + "LIST";
		}

		contexto.set(chave, itens);

	}

}
