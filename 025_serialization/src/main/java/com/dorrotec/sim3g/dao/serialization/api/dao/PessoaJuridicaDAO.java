/*
 * Stores PessoaJuridica entities through the PocketDAO base and finds one by its cnpjPrincipal
 * property using the inherited manager. The two-argument busca throws
 * UnsupportedOperationException on every call, so only the single-key lookup reads data.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.IPessoaJuridicaDAO;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PessoaJuridicaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PessoaJuridicaDAO extends PocketDAO implements IPessoaJuridicaDAO {

	public PessoaJuridicaDAO() throws DAOException {
		super();
	}

	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}
	
	public Class getAcessedClass() {
		return PessoaJuridica.class;
	}
	
	public EntityValidator getValidador() {
		return new PessoaJuridicaValidacao();
	}
	
	/**
	 * Returns the first element of the search result, or null when the list is null or empty. A
	 * PersistenceException reaches the caller wrapped in a DAOException.
	 */
	public PessoaJuridica busca(String cnpj) throws DAOException {
		PessoaJuridica pj = null;
		try {
			List list = manager.search(CriterionUtil.eq("cnpjPrincipal", cnpj));
			if (list != null && list.size() > 0) {
				pj = (PessoaJuridica) list.get(0);
			}
			return pj;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

}
