/*
 * Connects PocketDAO to PlanejamentoPeriodo by naming the entity class and supplying a
 * PlanejamentoPeriodoValidacao; it adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoPeriodoDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoPeriodo;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoPeriodoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PlanejamentoPeriodoDAO extends PocketDAO implements IPlanejamentoPeriodoDAO {

	public PlanejamentoPeriodoDAO() throws DAOException {
	}
	
	public Class getAcessedClass() {
		return PlanejamentoPeriodo.class;
	}

	/**
	 * Each call allocates a new validator, so callers never share one instance.
	 */
	public EntityValidator getValidador() {
		return new PlanejamentoPeriodoValidacao();
	}
	
}
