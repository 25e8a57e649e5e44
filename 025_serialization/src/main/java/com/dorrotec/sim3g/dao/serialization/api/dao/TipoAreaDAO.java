/*
 * Data access object for TipoArea, built on PocketDAO. It reports TipoArea as its entity class and
 * returns a TipoAreaValidacao as its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoAreaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.sim3g.validation.api.entity.TipoAreaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoAreaDAO extends PocketDAO implements ITipoAreaDAO {
	public TipoAreaDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return TipoArea.class;
	}


	@Override
	public EntityValidator getValidador() {
		// Each call yields a separate validator object.
		return new TipoAreaValidacao();
	}


	public TipoArea buscaPorSgl(String sgl) throws DAOException {
		return null;
	}

}
