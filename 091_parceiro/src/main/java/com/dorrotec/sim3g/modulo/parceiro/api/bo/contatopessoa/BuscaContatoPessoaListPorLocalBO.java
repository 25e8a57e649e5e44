/*
 * Fetches the contacts of the Local found under LOCAL and, when ATIVOS is true, drops those whose
 * idnAtivo is 0 before publishing them under CONTATOPESSOALIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.ArrayList;
import java.util.Iterator;

public class BuscaContatoPessoaListPorLocalBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.getUnsafe("LOCAL");
		// With no LOCAL the key still receives an empty list, so it is set on both branches.
		if (local != null) {

			IContatoPessoaDAO contatoPessoaDAO = (IContatoPessoaDAO)DAOFactory.getDao(ContatoPessoa.class);

			// The DAO result is copied into a new ArrayList, so the removals below change only
			// that copy.
			ArrayList list = new ArrayList(contatoPessoaDAO.busca(local));

			Boolean ativos = (Boolean) contexto.getUnsafe("ATIVOS");

			// A null ATIVOS is treated as false and keeps every contact; Iterator.remove lets
			// entries be dropped during the loop.
			if (ativos != null && ativos) {

				Iterator i = list.iterator();
				while(i.hasNext()) {

					ContatoPessoa cp = (ContatoPessoa) i.next();
					if(cp.getIdnAtivo() == 0) {

						i.remove();
					}
				}
			}
			contexto.set("CONTATOPESSOALIST", list);
		}
		else {
			contexto.set("CONTATOPESSOALIST", new ArrayList(0));
		}
	}
}
