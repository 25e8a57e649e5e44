/*
 * Ties this DAO to the ParceiroSeg class and a fresh ParceiroSegValidacao through the getValidador
 * and getAcessedClass overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroSegDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroSeg;
import com.dorrotec.sim3g.validation.api.entity.ParceiroSegValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse ParceiroSeg - Camada DAO
 */
public class ParceiroSegDAO extends PocketDAO implements IParceiroSegDAO {

	@Override
    public EntityValidator getValidador() {
        // A new validator is created on each call.
        return new ParceiroSegValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return ParceiroSeg.class;
    }

}
