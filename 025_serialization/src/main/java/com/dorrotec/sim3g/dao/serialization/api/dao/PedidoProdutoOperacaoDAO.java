/*
 * Binds the PocketDAO data access to PedidoProdutoOperacao, naming it as the accessed class and
 * returning a new PedidoProdutoOperacaoValidacao from each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoOperacao;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoOperacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdutoOperacaoDAO extends PocketDAO implements IPedidoProdutoOperacaoDAO {

	/**
	 * Only calls the PocketDAO constructor and passes on any DAOException from it.
	 */
	public PedidoProdutoOperacaoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PedidoProdutoOperacao.class;
	}

	public EntityValidator getValidador() {
		return new PedidoProdutoOperacaoValidacao();
	}

}
