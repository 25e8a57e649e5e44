/*
 * Binds PlanejamentoItemMetrica to the PocketDAO base and adds nothing else. getAcessedClass names
 * that entity class, getValidador returns a new PlanejamentoItemMetricaValidacao per call, and
 * every query comes from inherited members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoItemMetricaDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoItemMetricaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PlanejamentoItemMetricaDAO extends PocketDAO implements IPlanejamentoItemMetricaDAO {

	public PlanejamentoItemMetricaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoItemMetrica.class;
	}
	
	public EntityValidator getValidador() {
		return new PlanejamentoItemMetricaValidacao();
	}

}
