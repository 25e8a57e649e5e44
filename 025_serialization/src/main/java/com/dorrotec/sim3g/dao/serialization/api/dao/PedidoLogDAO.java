/*
 * Binds the PocketDAO data access to PedidoLog: getAcessedClass names the entity class, and
 * getValidador returns a new PedidoLogValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoLogDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoLog;
import com.dorrotec.sim3g.validation.api.entity.PedidoLogValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoLogDAO extends PocketDAO implements IPedidoLogDAO {

	/**
	 * Only delegates to the superclass constructor and passes on any DAOException it throws.
	 */
	public PedidoLogDAO() throws DAOException {
		super();
	}

	public EntityValidator getValidador() {
		return new PedidoLogValidacao();
	}

	public Class getAcessedClass() {
		return PedidoLog.class;
	}

}
