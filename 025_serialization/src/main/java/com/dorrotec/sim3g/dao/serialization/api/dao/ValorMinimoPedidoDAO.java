/*
 * Binds PocketDAO to ValorMinimoPedido through the entity class and a validator created on each
 * request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IValorMinimoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.validation.api.entity.ValorMinimoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ValorMinimoPedidoDAO extends PocketDAO implements IValorMinimoPedidoDAO {

	/**
	 * No work happens here beyond the implicit superclass constructor call; DAOException is only
	 * declared.
	 */
	public ValorMinimoPedidoDAO() throws DAOException {
	}

	@Override
	public EntityValidator getValidador() {
		return new ValorMinimoPedidoValidacao();
	}

	/**
	 * Returns the ValorMinimoPedido class object.
	 */
	@Override
	public Class getAcessedClass() {
		return ValorMinimoPedido.class;
	}
}
