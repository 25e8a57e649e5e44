/*
 * Ties this DAO to the ParceiroVinculoParceiro class and a new ParceiroVinculoParceiroValidacao
 * per call, through the getValidador and getAcessedClass overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroVinculoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroVinculoParceiro;
import com.dorrotec.sim3g.validation.api.entity.ParceiroVinculoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse ParceiroVinculoParceiro - Camada DAO
 */
public class ParceiroVinculoParceiroDAO extends PocketDAO implements IParceiroVinculoParceiroDAO {

    @Override
    public EntityValidator getValidador() {
        // A separate validator instance is returned on every call.
        return new ParceiroVinculoParceiroValidacao();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class getAcessedClass() {
        return ParceiroVinculoParceiro.class;
    }
}
