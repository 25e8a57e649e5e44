/*
 * Gives PocketDAO the SugestaoHistorico entity class and validator. Cache clearing for this entity
 * is rejected rather than ignored.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;
import com.dorrotec.sim3g.validation.api.entity.SugestaoHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoHistoricoDAO extends PocketDAO implements ISugestaoHistoricoDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoHistoricoDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoHistorico.class;
	}

	@Override
	public EntityValidator getValidador() {

		return new SugestaoHistoricoValidacao();
	}

	/**
	 * Every call, with any argument including null, ends in an unchecked
	 * UnsupportedOperationException, which callers' DAOException handlers will not catch.
	 */
	@Override
	public void limparCache(SugestaoHistorico sugestaoHistorico) {

		throw new UnsupportedOperationException("Não implementado");
	}

}
