/*
 * Gives PocketDAO the SugestaoHistUsuario entity class and its validator; everything else this DAO
 * does is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistUsuario;
import com.dorrotec.sim3g.validation.api.entity.SugestaoHistUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoHistUsuarioDAO extends PocketDAO implements ISugestaoHistUsuarioDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoHistUsuarioDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoHistUsuario.class;
	}

	@Override
	public EntityValidator getValidador() {

		// A new validator object is created on each call, so callers never share one.
		return new SugestaoHistUsuarioValidacao();
	}

}
