/*
 * Gives PocketDAO the SugestaoParceiro entity class and validator, and answers the
 * sale-suggestion-and-partner lookup with an error.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoParceiro;
import com.dorrotec.sim3g.validation.api.entity.SugestaoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoParceiroDAO extends PocketDAO implements ISugestaoParceiroDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoParceiroDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoParceiro.class;
	}

	@Override
	public EntityValidator getValidador() {

		return new SugestaoParceiroValidacao();
	}

	/**
	 * No search is run: each call throws a checked DAOException, whatever the ids are, so callers
	 * get neither a match nor null.
	 */
	@Override
	public SugestaoParceiro findBySugestaoVendaAndParceiro(long idSugestaoVenda, Long idParceiro) throws DAOException {
		throw new DAOException("Não implementado...");
	}

}
