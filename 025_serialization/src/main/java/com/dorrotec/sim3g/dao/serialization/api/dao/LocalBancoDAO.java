/*
 * Binds PocketDAO to LocalBanco entities by supplying the entity class and a new validator each
 * time one is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalBancoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.validation.api.entity.LocalBancoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * The Class LocalBancoDAO.
 */
public class LocalBancoDAO extends PocketDAO implements ILocalBancoDAO {

	public Class getAcessedClass() {
		return LocalBanco.class;
	}

	/**
	 * Builds a separate LocalBancoValidacao per call.
	 */
	public EntityValidator getValidador() {
		return new LocalBancoValidacao();
	}
}
