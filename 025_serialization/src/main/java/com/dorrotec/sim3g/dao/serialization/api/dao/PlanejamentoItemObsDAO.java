/*
 * Binds PlanejamentoItemObs to the PocketDAO base with no queries of its own. getAcessedClass
 * names that entity class and getValidador returns a new PlanejamentoItemObsValidacao per call, so
 * storage relies only on inherited members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoItemObsDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemObs;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoItemObsValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PlanejamentoItemObsDAO extends PocketDAO implements IPlanejamentoItemObsDAO {

	public PlanejamentoItemObsDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoItemObs.class;
	}

	public EntityValidator getValidador() {
		return new PlanejamentoItemObsValidacao();
	}

}
