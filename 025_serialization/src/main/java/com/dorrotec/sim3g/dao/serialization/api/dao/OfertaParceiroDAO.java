/*
 * Supplies the OfertaParceiro entity class and its validator to the inherited PocketDAO, which is
 * how this class implements IOfertaParceiroDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaParceiro;
import com.dorrotec.sim3g.validation.api.entity.OfertaParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaParceiroDAO extends PocketDAO implements IOfertaParceiroDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OfertaParceiroDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OfertaParceiro.class;
	}

	/**
	 * Builds a new OfertaParceiroValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OfertaParceiroValidacao();
	}

}
