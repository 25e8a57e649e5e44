/*
 * Supplies the OperacaoMix entity class and its validator to the inherited PocketDAO, relying on
 * the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoMixDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoMix;
import com.dorrotec.sim3g.validation.api.entity.OperacaoMixValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoMixDAO extends PocketDAO implements IOperacaoMixDAO {

	public Class getAcessedClass() {
		return OperacaoMix.class;
	}

	/**
	 * Builds a new OperacaoMixValidacao on every call, so no validator instance is shared between
	 * calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoMixValidacao();
	}

}
