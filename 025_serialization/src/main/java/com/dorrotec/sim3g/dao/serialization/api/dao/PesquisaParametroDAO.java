/*
 * Survey-parameter DAO on the PocketDAO base. It reports PesquisaParametro as its entity class and
 * creates a new PesquisaParametroValidacao each time getValidador runs.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaParametroDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaParametro;
import com.dorrotec.sim3g.validation.api.entity.PesquisaParametroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PesquisaParametroDAO extends PocketDAO implements IPesquisaParametroDAO {

	/**
	 * Delegates only to super(); the DAOException in its throws clause must be caught or
	 * propagated by every caller that creates the DAO.
	 */
	public PesquisaParametroDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesquisaParametro.class;
	}

	public EntityValidator getValidador() {
		return new PesquisaParametroValidacao();
	}


}
