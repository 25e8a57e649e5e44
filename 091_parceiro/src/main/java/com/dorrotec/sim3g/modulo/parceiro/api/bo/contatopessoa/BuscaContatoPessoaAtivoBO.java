/*
 * Loads the active contacts through the ContatoPessoa DAO and publishes the list under
 * CONTATOPESSOALIST, reading no input from the context.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

import java.util.List;

public class BuscaContatoPessoaAtivoBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);

		// What counts as active is decided inside buscaContatosAtivos, not in this step.
		List contatos = dao.buscaContatosAtivos();

		contexto.set("CONTATOPESSOALIST", contatos);

	}

}
