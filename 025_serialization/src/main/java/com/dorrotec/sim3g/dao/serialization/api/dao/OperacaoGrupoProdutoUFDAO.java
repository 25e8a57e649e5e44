/*
 * Supplies the OperacaoGrupoProdutoUF entity class and its validator to the inherited PocketDAO,
 * which is how this class implements IOperacaoGrupoProdutoUFDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoGrupoProdutoUFDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoGrupoProdutoUF;
import com.dorrotec.sim3g.validation.api.entity.OperacaoGrupoProdutoUFValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoGrupoProdutoUFDAO extends PocketDAO implements IOperacaoGrupoProdutoUFDAO {

	/**
	 * Only delegates to the PocketDAO constructor and passes on any DAOException it raises.
	 */
	public OperacaoGrupoProdutoUFDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OperacaoGrupoProdutoUF.class;
	}

	/**
	 * Builds a new OperacaoGrupoProdutoUFValidacao on every call, so no validator instance is
	 * shared between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoGrupoProdutoUFValidacao();
	}

}
