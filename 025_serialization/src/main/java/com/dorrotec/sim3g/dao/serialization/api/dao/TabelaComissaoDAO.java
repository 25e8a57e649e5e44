/*
 * Gives PocketDAO the TabelaComissao entity class and validator, and replaces the default query
 * object with a TabelaComissaoConsulta bound to this DAO's manager. Queries made through
 * criaConsulta therefore read the same store as this DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaComissaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TabelaComissaoConsulta;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;
import com.dorrotec.sim3g.validation.api.entity.TabelaComissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaComissaoDAO extends PocketDAO implements ITabelaComissaoDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public TabelaComissaoDAO() throws DAOException {
		super();
	}
	
	// PERTENCE À CAMADA VALIDATION
	@Override
	public EntityValidator getValidador() {
		return new TabelaComissaoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return TabelaComissao.class;
	}
	
	/**
	 * Builds a new TabelaComissaoConsulta on each call over the inherited manager, so the query
	 * and this DAO work on the same storage; it must be called after construction has set manager.
	 */
	@Override
	public IConsulta criaConsulta() throws DAOException{
		return new TabelaComissaoConsulta(this.manager);
	}
}
