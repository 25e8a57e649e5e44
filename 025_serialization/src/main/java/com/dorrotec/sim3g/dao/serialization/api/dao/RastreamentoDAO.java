/*
 * Binds the inherited PocketDAO behaviour to Rastreamento, reporting it as the accessed entity
 * class and building a new RastreamentoValidacao on each request for a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRastreamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Rastreamento;
import com.dorrotec.sim3g.validation.api.entity.RastreamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RastreamentoDAO extends PocketDAO implements IRastreamentoDAO {

	public Class getAcessedClass() {
		return Rastreamento.class;
	}

	public EntityValidator getValidador() {
		return new RastreamentoValidacao();
	}
}
