/*
 * Serves TipoPedidoTabelaPreco records through PocketDAO by naming the entity class and providing
 * a new TipoPedidoTabelaPrecoValidacao each time a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.validation.api.entity.TipoPedidoTabelaPrecoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPedidoTabelaPrecoDAO extends PocketDAO implements ITipoPedidoTabelaPrecoDAO{
	/**
	 * Passes construction straight to PocketDAO, so any DAOException from the superclass reaches
	 * the caller.
	 */
	public TipoPedidoTabelaPrecoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return TipoPedidoTabelaPreco.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedidoTabelaPrecoValidacao();
	}
}
