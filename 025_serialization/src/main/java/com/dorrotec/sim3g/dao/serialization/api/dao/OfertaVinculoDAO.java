/*
 * Supplies the OfertaVinculo entity class and its validator to the inherited PocketDAO, relying on
 * the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;
import com.dorrotec.sim3g.validation.api.entity.OfertaVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

@Deprecated
public class OfertaVinculoDAO extends PocketDAO implements IOfertaVinculoDAO {

	public Class getAcessedClass() {
		return OfertaVinculo.class;
	}

	/**
	 * Builds a new OfertaVinculoValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OfertaVinculoValidacao();
	}

}
