/*
 * Gives PocketDAO the SugestaoVendaUsuario entity class and its validator; storage and lookup are
 * inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoVendaUsuario;
import com.dorrotec.sim3g.validation.api.entity.SugestaoVendaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoVendaUsuarioDAO extends PocketDAO implements ISugestaoVendaUsuarioDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoVendaUsuarioDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoVendaUsuario.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Returns a new validator per call, so nothing is shared between validations.
		return new SugestaoVendaUsuarioValidacao();
	}

}
