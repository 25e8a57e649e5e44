/*
 * Stores PessoaFisica entities through the PocketDAO base and looks them up by the cpf property
 * with the inherited manager, either by exact match or by an ilike pattern. Both lookups turn a
 * PersistenceException into a DAOException, so callers deal with one exception type. The
 * two-argument busca throws UnsupportedOperationException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPessoaFisicaDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PessoaFisicaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PessoaFisicaDAO extends PocketDAO implements IPessoaFisicaDAO {

	public PessoaFisicaDAO() throws DAOException {
		super();
	}

	public List busca(Usuario usuario, Byte idnEnviadoCloud)
			throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}
	
	public Class getAcessedClass() {
		return PessoaFisica.class;
	}
	
	public EntityValidator getValidador() {
		return new PessoaFisicaValidacao();
	}
	
	/**
	 * Keeps only the first element of the manager's result, so if several records share a cpf, one
	 * comes back. A null or empty list yields null rather than an exception.
	 */
	public PessoaFisica busca(String cpf) throws DAOException {
		PessoaFisica pf = null;
		try {
			List list = manager.search(CriterionUtil.eq("cpf", cpf));
			if (list != null && list.size() > 0) {
				pf = (PessoaFisica) list.get(0);
			}
			return pf;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Failures are wrapped with the message key exception.dao and PessoaFisica as its argument,
	 * unlike busca(String), which wraps the cause alone. CriterionUtil decides how iniciaCom
	 * shapes the pattern.
	 */
	@Override
	public List buscaPorCpf(String cpf, boolean iniciaCom) throws DAOException {
		try {
			Search s = manager.createSearch();
			s.add(CriterionUtil.ilike("cpf", cpf, iniciaCom));
			return s.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new String[]{"PessoaFisica"}, e);
		}
	}

}
