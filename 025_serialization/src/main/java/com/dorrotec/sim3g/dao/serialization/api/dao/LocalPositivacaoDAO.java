/*
 * Ties LocalPositivacao to the PocketDAO base by reporting its entity class and supplying its
 * validator, with nothing beyond those two overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalPositivacaoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalPositivacao;
import com.dorrotec.sim3g.validation.api.entity.LocalPositivacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalPositivacaoDAO extends PocketDAO implements ILocalPositivacaoDAO {

	@Override
	public EntityValidator getValidador() {
		// Each call builds a new LocalPositivacaoValidacao, and no field caches it.
		return new LocalPositivacaoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return LocalPositivacao.class;
	}

}
