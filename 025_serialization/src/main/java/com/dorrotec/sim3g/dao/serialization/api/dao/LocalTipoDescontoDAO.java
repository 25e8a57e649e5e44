/*
 * Ties LocalTipoDesconto to the PocketDAO base by reporting its entity class and supplying its
 * validator, with only those two overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoDescontoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoDescontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalTipoDescontoDAO extends PocketDAO implements ILocalTipoDescontoDAO {

	@Override
	public EntityValidator getValidador() {
		return new LocalTipoDescontoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return LocalTipoDesconto.class;
	}

}
