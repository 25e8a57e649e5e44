/*
 * Serialization-layer DAO for AgendaContatoPessoa, the link between an agenda and a contact
 * person. buscaPorAgenda lists every link for one agenda. busca adds a second criterion on
 * contatoPessoa to the same search and asks for a single result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAgendaContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.validation.api.entity.AgendaContatoPessoaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AgendaContatoPessoaDAO extends PocketDAO implements
		IAgendaContatoPessoaDAO {
	public AgendaContatoPessoaDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return AgendaContatoPessoa.class;
	}

	public EntityValidator getValidador() {
		return new AgendaContatoPessoaValidacao();
	}

	public List buscaPorAgenda(Agenda agenda) throws DAOException {
		// The search is created before the try block, and only adding criteria and running the
		// query are covered by the PersistenceException handler.
		Search sch = manager.createSearch();

		try {
			// The agenda field is compared with the given Agenda object.
			sch.add(CriterionUtil.eq("agenda", agenda));
			return sch.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public AgendaContatoPessoa busca(Agenda agenda, ContatoPessoa contato)
			throws DAOException {
		Search sch = manager.createSearch();
		try {
			// Both criteria go on the same search, so a record is returned only when it matches
			// both the agenda and the contact.
			sch.add(CriterionUtil.eq("agenda", agenda));
			sch.add(CriterionUtil.eq("contatoPessoa", contato));
			// unique returns one matching object, which is cast to AgendaContatoPessoa for the
			// caller.
			return (AgendaContatoPessoa) sch.unique();
		} catch (PersistenceException e) {
			// The PersistenceException is wrapped in a DAOException with no message key.
			throw new DAOException(e);
		}
	}
}
