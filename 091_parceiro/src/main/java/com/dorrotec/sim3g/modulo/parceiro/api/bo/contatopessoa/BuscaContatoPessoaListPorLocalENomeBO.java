/*
 * Searches the contacts of the Local under LOCAL, narrowing by the name under NOME unless that
 * name is empty, and stores the result under CONTATOPESSOALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

public class BuscaContatoPessoaListPorLocalENomeBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		Local local = (Local)contexto.get("LOCAL");
		String nome = (String)contexto.get("NOME");

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getDao(ContatoPessoa.class);

		List contatos;
		// An empty name falls back to the local-only search; NOME must hold a non-null String,
		// because equals is called on it.
		if(nome.equals("")){

			contatos = dao.busca(local);

		}else{

			contatos = dao.busca(local,nome);

		}

		contexto.set("CONTATOPESSOALIST", contatos);
	}

}
