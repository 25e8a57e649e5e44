/*
 * Ties Colecao to PocketDAO: getAcessedClass names Colecao, and getValidador creates a new
 * ColecaoValidacao on every call; no queries are declared here.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IColecaoDAO;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.validation.api.entity.ColecaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * ColecaoDAO Implementation class
 */
public class ColecaoDAO extends PocketDAO implements IColecaoDAO {

	@Override
	public Class getAcessedClass() {
		return Colecao.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ColecaoValidacao();
	}
}
