/*
 * Ties ColecaoVinculo to PocketDAO: getAcessedClass names ColecaoVinculo, and getValidador returns
 * a new ColecaoVinculoValidacao on every call, so no validator instance is shared between callers.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IColecaoVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.validation.api.entity.ColecaoVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * ColecaoVinculoDAO Implementation class
 */

public class ColecaoVinculoDAO extends PocketDAO implements IColecaoVinculoDAO {

	@Override
	public Class getAcessedClass() {
		return ColecaoVinculo.class;
	}

    @Override
    public EntityValidator getValidador() {
        return new ColecaoVinculoValidacao();
    }
}
