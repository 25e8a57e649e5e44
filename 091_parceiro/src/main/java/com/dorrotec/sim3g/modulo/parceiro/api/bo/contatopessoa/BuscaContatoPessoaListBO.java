/*
 * Loads every ContatoPessoa that the DAO's getList returns and places the list under
 * CONTATOPESSOALIST, the same key that the active-only and filtered contact searches write.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

import java.util.List;

public class BuscaContatoPessoaListBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);

		List contatos = dao.getList();

		contexto.set("CONTATOPESSOALIST", contatos);
	}

}
