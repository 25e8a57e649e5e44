/*
 * Gives PocketDAO the SugestaoTipologia entity class and its validator; all other behaviour is
 * inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoTipologia;
import com.dorrotec.sim3g.validation.api.entity.SugestaoTipologiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoTipologiaDAO extends PocketDAO implements ISugestaoTipologiaDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoTipologiaDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoTipologia.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Each call builds its own SugestaoTipologiaValidacao instance.
		return new SugestaoTipologiaValidacao();
	}

}
