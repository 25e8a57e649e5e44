/*
 * Declares the DAO for ParceiroAnotacao entities on the PocketDAO serialization base and marks it
 * @Deprecated. All storage comes from PocketDAO, driven by the entity class from getAcessedClass
 * and the ParceiroAnotacaoValidacao validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAnotacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.sim3g.validation.api.entity.ParceiroAnotacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@Deprecated
public class ParceiroAnotacaoDAO extends PocketDAO implements
		IParceiroAnotacaoDAO {

	/**
	 * @throws DAOException
	 */
	public ParceiroAnotacaoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return ParceiroAnotacao.class;
	}

	public EntityValidator getValidador() {
		return new ParceiroAnotacaoValidacao();
	}

}
