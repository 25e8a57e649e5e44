/*
 * Supplies the OperacaoPedidoEntrega entity class and its validator to the inherited PocketDAO,
 * which is how this class implements IOperacaoPedidoEntregaDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoPedidoEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoPedidoEntrega;
import com.dorrotec.sim3g.validation.api.entity.OperacaoPedidoEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoPedidoEntregaDAO extends PocketDAO implements
		IOperacaoPedidoEntregaDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OperacaoPedidoEntregaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OperacaoPedidoEntrega.class;
	}

	/**
	 * Builds a new OperacaoPedidoEntregaValidacao on every call, so no validator instance is
	 * shared between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoPedidoEntregaValidacao();
	}

}
