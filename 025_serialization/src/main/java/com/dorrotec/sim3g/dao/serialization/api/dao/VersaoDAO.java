/*
 * Ties PocketDAO to the Versao entity by naming its class and supplying a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVersaoDAO;
import com.dorrotec.sim3g.entity.api.model.Versao;
import com.dorrotec.sim3g.validation.api.entity.VersaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VersaoDAO extends PocketDAO implements IVersaoDAO {

	public VersaoDAO() throws DAOException {
	}

	/**
	 * Returns the Versao class object as the entity type.
	 */
	public Class getAcessedClass() {
		return Versao.class;
	}

	/**
	 * A new VersaoValidacao is created per call.
	 */
	public EntityValidator getValidador() {
		return new VersaoValidacao();
	}
}
