/*
 * Binds the PocketDAO data access to PedidoProdutoGradeV2, overriding getAcessedClass to name that
 * class and getValidador to return a new PedidoProdutoGradeV2Validacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoGradeV2DAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoGradeV2Validacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdutoGradeV2DAO extends PocketDAO implements
		IPedidoProdutoGradeV2DAO {

	/**
	 * Only calls the PocketDAO constructor and passes on any DAOException from it.
	 */
	public PedidoProdutoGradeV2DAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return PedidoProdutoGradeV2.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new PedidoProdutoGradeV2Validacao();
	}

}
