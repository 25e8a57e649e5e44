/*
 * Ties PlanejamentoEntModelo to the PocketDAO base with no queries of its own. getAcessedClass
 * names that entity class and getValidador builds a new PlanejamentoEntModeloValidacao per call,
 * while storage comes from inherited members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoEntModeloDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoEntModeloValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PlanejamentoEntModeloDAO extends PocketDAO implements IPlanejamentoEntModeloDAO {

	public PlanejamentoEntModeloDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoEntModelo.class;
	}

	public EntityValidator getValidador() {
		return new PlanejamentoEntModeloValidacao();
	}
}
