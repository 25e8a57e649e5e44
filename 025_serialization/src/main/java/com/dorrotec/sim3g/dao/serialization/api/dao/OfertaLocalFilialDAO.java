/*
 * Supplies the OfertaLocalFilial entity class and its validator to the inherited PocketDAO, which
 * is how this class implements IOfertaLocalFilialDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaLocalFilialDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaLocalFilial;
import com.dorrotec.sim3g.validation.api.entity.OfertaLocalFilialValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaLocalFilialDAO extends PocketDAO implements IOfertaLocalFilialDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OfertaLocalFilialDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OfertaLocalFilial.class;
	}

	/**
	 * Builds a new OfertaLocalFilialValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OfertaLocalFilialValidacao();
	}

}
