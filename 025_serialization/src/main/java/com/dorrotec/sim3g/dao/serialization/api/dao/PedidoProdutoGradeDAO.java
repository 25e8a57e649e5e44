/*
 * Binds the PocketDAO data access to PedidoProdutoGrade, naming it as the accessed class and
 * returning a new PedidoProdutoGradeValidacao from each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoGradeDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdutoGradeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdutoGradeDAO extends PocketDAO implements IPedidoProdutoGradeDAO {

	/**
	 * Only calls the PocketDAO constructor and passes on any DAOException from it.
	 */
	public PedidoProdutoGradeDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PedidoProdutoGrade.class;
	}

	public EntityValidator getValidador() {
		return new PedidoProdutoGradeValidacao();
	}

}
