/*
 * Ties LocalOperadorLogistico to the PocketDAO base through two overrides: the entity class it
 * reports and the validator built for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalOperadorLogisticoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalOperadorLogistico;
import com.dorrotec.sim3g.validation.api.entity.LocalOperadorLogisticoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalOperadorLogisticoDAO extends PocketDAO implements ILocalOperadorLogisticoDAO {

	@Override
	public EntityValidator getValidador() {
		// Each call returns a new LocalOperadorLogisticoValidacao, and no field caches it.
		return new LocalOperadorLogisticoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return LocalOperadorLogistico.class;
	}

}
