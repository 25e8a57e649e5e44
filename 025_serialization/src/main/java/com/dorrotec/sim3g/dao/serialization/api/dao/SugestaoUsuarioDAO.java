/*
 * Gives PocketDAO the SugestaoUsuario entity class and validator, and answers the
 * sale-suggestion-and-user lookup with an error.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoUsuario;
import com.dorrotec.sim3g.validation.api.entity.SugestaoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoUsuarioDAO extends PocketDAO implements ISugestaoUsuarioDAO {

	/**
	 * Delegates to PocketDAO's constructor and passes on its DAOException.
	 */
	public SugestaoUsuarioDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoUsuario.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Each call returns a new SugestaoUsuarioValidacao.
		return new SugestaoUsuarioValidacao();
	}

	/**
	 * Ignores both ids and always throws a checked DAOException, so no SugestaoUsuario is ever
	 * returned from here.
	 */
	@Override
	public SugestaoUsuario findBySugestaoVendaAndUsuario(long idSugestaoVenda, Long idUsuario) throws DAOException {
		throw new DAOException("Não implementado...");
	}

}
