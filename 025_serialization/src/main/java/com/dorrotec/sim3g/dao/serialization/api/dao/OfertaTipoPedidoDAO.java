/*
 * Supplies the OfertaTipoPedido entity class and its validator to the inherited PocketDAO, which
 * is how this class implements IOfertaTipoPedidoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaTipoPedido;
import com.dorrotec.sim3g.validation.api.entity.OfertaTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaTipoPedidoDAO extends PocketDAO implements
		IOfertaTipoPedidoDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OfertaTipoPedidoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OfertaTipoPedido.class;
	}

	/**
	 * Builds a new OfertaTipoPedidoValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OfertaTipoPedidoValidacao();
	}

}
