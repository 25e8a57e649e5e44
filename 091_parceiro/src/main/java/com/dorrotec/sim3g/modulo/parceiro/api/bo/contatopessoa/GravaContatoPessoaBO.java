/*
 * Validates and saves the ContatoPessoa under CONTATOPESSOA. A contact with PK 0 that has a Local
 * causes that Local to be reloaded into LOCAL and the per-local contact limit to be checked; the
 * contact is then persisted, added to the Local's contact list, the Local is saved, and the
 * contact is persisted again. Every other case is a single persist.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ContatoPessoaValidacaoLogica;
import com.dorrotec.util.api.EntityListUtils;

public class GravaContatoPessoaBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		Boolean validaLocal = (Boolean)contexto.getUnsafe("VALIDALOCAL");

		ContatoPessoa cp = (ContatoPessoa)contexto.get("CONTATOPESSOA");

//		se entidade é nova, nao tem PK
		boolean isNew = cp.getPK() == 0 ? true : false;

		IContatoPessoaDAO dao = (IContatoPessoaDAO)DAOFactory.getFactory().getDaoByEntity(ContatoPessoa.class);

//		VALIDAÇÃO
		ContatoPessoaValidacaoLogica cpv = new ContatoPessoaValidacaoLogica();

		// VALIDALOCAL is optional; when it is absent the validator keeps its own setting.
		if(validaLocal != null)
			cpv.setValidaLocal(validaLocal);

		cpv.isValid(cp);

		if(isNew){
			if(cp.getLocal() != null){
				long id = cp.getLocal().getPK();
				// The Local is loaded by id and then read back from LOCAL, so
				// ValidaContatosPorLocalBO counts the stored contact list.
				new BuscaEntidadePorClasseEIdBO(new Long(id),Local.class).execute(contexto);

				Local local = (Local)contexto.get("LOCAL");

				new ValidaContatosPorLocalBO().execute(contexto);

				dao.persist(cp);

				// EntityListUtils.uniao merges the contact into the Local's existing list before
				// the Local is saved.
				local.setContatoPessoaList(EntityListUtils.uniao(cp,local.getContatoPessoaList()));

				DAOFactory.getDao(Local.class).persist(local);

				dao.persist(cp);
			}
			else{
				dao.persist(cp);
			}
		}
		else{
			dao.persist(cp);
		}

	}

}
