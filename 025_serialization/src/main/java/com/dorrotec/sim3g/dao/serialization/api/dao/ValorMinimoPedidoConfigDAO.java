/*
 * Supplies PocketDAO with the ValorMinimoPedidoConfig entity class and a matching validator, the
 * only behaviour this subclass adds.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IValorMinimoPedidoConfigDAO;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;
import com.dorrotec.sim3g.validation.api.entity.ValorMinimoPedidoConfigValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ValorMinimoPedidoConfigDAO extends PocketDAO implements IValorMinimoPedidoConfigDAO {

	/**
	 * The empty constructor only runs the implicit superclass constructor; its signature still
	 * declares DAOException.
	 */
	public ValorMinimoPedidoConfigDAO() throws DAOException {
	}

	/**
	 * Each call constructs a separate ValorMinimoPedidoConfigValidacao.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ValorMinimoPedidoConfigValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ValorMinimoPedidoConfig.class;
	}
}
