/*
 * Supplies the OperacaoLocal entity class and its validator to the inherited PocketDAO, relying on
 * the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.validation.api.entity.OperacaoLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoLocalDAO extends PocketDAO implements IOperacaoLocalDAO {

	public Class getAcessedClass() {
		return OperacaoLocal.class;
	}

	/**
	 * Builds a new OperacaoLocalValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OperacaoLocalValidacao();
	}

}
