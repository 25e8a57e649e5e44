/*
 * Gives PocketDAO the entity class and validator it works with for SugestaoClassifiParc records.
 * Storage and lookup are inherited, so the class only answers which type it handles and how that
 * type is checked.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoClassifiParcDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoClassifiParc;
import com.dorrotec.sim3g.validation.api.entity.SugestaoClassifiParcValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoClassifiParcDAO extends PocketDAO implements ISugestaoClassifiParcDAO {

	/**
	 * Only delegates to the PocketDAO constructor, so a DAOException raised there reaches whoever
	 * creates this DAO.
	 */
	public SugestaoClassifiParcDAO() throws DAOException {
		super();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class getAcessedClass() {
		return SugestaoClassifiParc.class;
	}

	@Override
	public EntityValidator getValidador() {

		// A fresh validator is built on every call, so no validator state is shared between calls.
		return new SugestaoClassifiParcValidacao();
	}

}
