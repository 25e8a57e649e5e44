/*
 * Gives PocketDAO the ProdLancaTipoPedido entity class and a ProdLancaTipoPedidoValidacao; all
 * other behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdLancaTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdLancaTipoPedido;
import com.dorrotec.sim3g.validation.api.entity.ProdLancaTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdLancaTipoPedidoDAO extends PocketDAO implements IProdLancaTipoPedidoDAO {

	/**
	 * Empty body; only the implicit PocketDAO no-argument constructor runs.
	 */
	public ProdLancaTipoPedidoDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return ProdLancaTipoPedido.class;
	}

	/**
	 * Returns a new validator instance on every call.
	 */
	public EntityValidator getValidador() {
		return new ProdLancaTipoPedidoValidacao();
	}

}
