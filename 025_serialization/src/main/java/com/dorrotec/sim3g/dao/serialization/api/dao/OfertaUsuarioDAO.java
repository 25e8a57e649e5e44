/*
 * Supplies the OfertaUsuario entity class and its validator to the inherited PocketDAO, which is
 * how this class implements IOfertaUsuarioDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.sim3g.validation.api.entity.OfertaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaUsuarioDAO extends PocketDAO implements IOfertaUsuarioDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OfertaUsuarioDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OfertaUsuario.class;
	}

	/**
	 * Builds a new OfertaUsuarioValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OfertaUsuarioValidacao();
	}

}
