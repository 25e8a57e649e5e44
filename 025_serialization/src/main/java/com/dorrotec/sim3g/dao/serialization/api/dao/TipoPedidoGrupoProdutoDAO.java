/*
 * Serves TipoPedidoGrupoProduto records through PocketDAO by naming the entity class and providing
 * a new TipoPedidoGrupoProdutoValidacao each time a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.TipoPedidoGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoPedidoGrupoProdutoDAO extends PocketDAO implements ITipoPedidoGrupoProdutoDAO{
	/**
	 * Passes construction straight to PocketDAO, so any DAOException from the superclass reaches
	 * the caller.
	 */
	public TipoPedidoGrupoProdutoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return TipoPedidoGrupoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoPedidoGrupoProdutoValidacao();
	}
}
