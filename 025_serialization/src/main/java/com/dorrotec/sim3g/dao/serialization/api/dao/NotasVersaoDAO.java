/*
 * Serves the NotasVersao entity through the inherited PocketDAO behaviour. It names NotasVersao as
 * the accessed class and returns a new NotasVersaoValidacao per call, alongside the getList method
 * that INotasVersaoDAO requires.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.INotasVersaoDAO;
import com.dorrotec.sim3g.entity.api.model.NotasVersao;
import com.dorrotec.sim3g.validation.api.entity.NotasVersaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class NotasVersaoDAO extends PocketDAO implements INotasVersaoDAO {

	@Override
	public EntityValidator getValidador() {
		return new NotasVersaoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return NotasVersao.class;
	}

	@Override
	public SearchReturn getList(Class classeTO) {
		return null;
	}

}
