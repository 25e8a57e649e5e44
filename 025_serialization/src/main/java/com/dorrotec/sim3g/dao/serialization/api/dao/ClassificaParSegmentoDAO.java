/*
 * Ties ClassificaParSegmento to PocketDAO by naming that class in getAcessedClass and building a
 * new ClassificaParSegmentoValidacao for each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IClassificaParSegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.ClassificaParSegmento;
import com.dorrotec.sim3g.validation.api.entity.ClassificaParSegmentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * ClassificaParSegmentoDAO Implementation class
 */

public class ClassificaParSegmentoDAO extends PocketDAO implements IClassificaParSegmentoDAO {

	/**
	 * The constructor is empty but declares DAOException, so any direct instantiation must catch
	 * or rethrow it.
	 */
	public ClassificaParSegmentoDAO() throws DAOException {

	}

	@Override
	public Class getAcessedClass() {
		return ClassificaParSegmento.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ClassificaParSegmentoValidacao();
	}
}
