/*
 * Searches contacts by the name under NOME, throws PesquisaMaxResultsException when there are more
 * results than the configured search limit, and otherwise publishes them under CONTATOPESSOALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.exception.PesquisaMaxResultsException;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.util.api.ConfigParametros;
import com.dorrotec.util.api.config.Configuracao;

import java.util.List;

public class BuscaContatoPessoaPorNomeBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		String nome = (String)contexto.get("NOME");

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);

		List contatos = dao.buscaContatosPorNome(nome);
		
		// The limit comes from the MAX_RESULT_PESQUISA setting, with the built-in default used as
		// the fallback; the check is strictly greater, so a limit of 100 lets 100 rows through and
		// rejects 101.
		int maxDefault = ConfigParametros.Default.MAX_RESULT_PESQUISA;
		if (contatos.size() > Configuracao.getInt(ConfigParametros.MAX_RESULT_PESQUISA, maxDefault)) {

			throw new PesquisaMaxResultsException();
		}

		contexto.set("CONTATOPESSOALIST", contatos);
	}

}
