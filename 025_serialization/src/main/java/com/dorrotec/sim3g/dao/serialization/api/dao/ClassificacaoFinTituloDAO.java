/*
 * Ties ClassificacaoFinTitulo to PocketDAO by naming that class in getAcessedClass and building a
 * new ClassificacaoFinTituloValidacao for each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IClassificacaoFinTituloDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;
import com.dorrotec.sim3g.validation.api.entity.ClassificacaoFinTituloValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * ClassificacaoFinTituloDAO Implementation class
 */
public class ClassificacaoFinTituloDAO extends PocketDAO implements IClassificacaoFinTituloDAO {

	/**
	 * The constructor has an empty body but declares DAOException, so code creating this DAO
	 * directly must catch or declare it.
	 */
	public ClassificacaoFinTituloDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return ClassificacaoFinTitulo.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ClassificacaoFinTituloValidacao();
	}
}
