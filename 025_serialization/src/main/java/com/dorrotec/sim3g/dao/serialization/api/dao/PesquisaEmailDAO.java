/*
 * Survey-email DAO on the PocketDAO base. It reports PesquisaEmail as the entity class and hands
 * out a newly built PesquisaEmailValidacao on each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaEmailDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.validation.api.entity.PesquisaEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PesquisaEmailDAO extends PocketDAO implements IPesquisaEmailDAO {

	/**
	 * Delegates to super() while declaring DAOException, so construction sites must catch or
	 * rethrow that checked exception.
	 */
	public PesquisaEmailDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesquisaEmail.class;
	}

	public EntityValidator getValidador() {
		return new PesquisaEmailValidacao();
	}


}
