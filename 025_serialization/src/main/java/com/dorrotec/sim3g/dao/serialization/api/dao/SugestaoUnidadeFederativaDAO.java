/*
 * Gives PocketDAO the SugestaoUnidadeFederativa entity class and validator, and answers the
 * sale-suggestion-and-state lookup with an error.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoUnidadeFederativa;
import com.dorrotec.sim3g.validation.api.entity.SugestaoUnidadeFederativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoUnidadeFederativaDAO extends PocketDAO implements ISugestaoUnidadeFederativaDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoUnidadeFederativaDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoUnidadeFederativa.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Returns a new validator on every call.
		return new SugestaoUnidadeFederativaValidacao();
	}

	/**
	 * Neither id is consulted: each call throws DAOException, so a caller that expects null for no
	 * match must handle the exception instead.
	 */
	@Override
	public SugestaoUnidadeFederativa findBySugestaoVendaAndUF(long idSugestaoVenda, Long idUF) throws DAOException {
		throw new DAOException("Não implementado...");
	}

}
