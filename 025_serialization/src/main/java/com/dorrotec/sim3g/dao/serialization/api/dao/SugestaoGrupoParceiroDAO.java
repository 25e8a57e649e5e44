/*
 * Gives PocketDAO the SugestaoGrupoParceiro entity class and a validator for that type, leaving
 * all storage and lookup work to the inherited code.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.SugestaoGrupoParceiro;
import com.dorrotec.sim3g.validation.api.entity.SugestaoGrupoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class SugestaoGrupoParceiroDAO extends PocketDAO implements ISugestaoGrupoParceiroDAO {

	/**
	 * Passes straight to PocketDAO's constructor; any DAOException it raises goes to the caller
	 * unchanged.
	 */
	public SugestaoGrupoParceiroDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return SugestaoGrupoParceiro.class;
	}

	@Override
	public EntityValidator getValidador() {

		// Each call returns a new SugestaoGrupoParceiroValidacao instance rather than a shared
		// one.
		return new SugestaoGrupoParceiroValidacao();
	}

}
