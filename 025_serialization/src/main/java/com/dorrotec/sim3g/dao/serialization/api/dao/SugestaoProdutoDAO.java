/*
 * Gives PocketDAO the SugestaoProduto entity class and its validator; storage and lookup are
 * inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.sim3g.validation.api.entity.SugestaoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoProdutoDAO extends PocketDAO implements ISugestaoProdutoDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoProdutoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoProduto.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Returns a new validator on each call, so no state carries over between validations.
		return new SugestaoProdutoValidacao();
	}

}
