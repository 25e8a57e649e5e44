/*
 * Ties Cnae to PocketDAO by naming Cnae in getAcessedClass and returning a new CnaeValidacao on
 * each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICnaeDAO;
import com.dorrotec.sim3g.entity.api.model.Cnae;
import com.dorrotec.sim3g.validation.api.entity.CnaeValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * CnaeDAO Implementation class
 */

public class CnaeDAO extends PocketDAO implements ICnaeDAO {

	/**
	 * The constructor is empty but declares DAOException, so callers that construct it directly
	 * must handle that exception.
	 */
	public CnaeDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return Cnae.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new CnaeValidacao();
	}
}
