/*
 * Ties this DAO to the ParceiroTransportador class and a fresh ParceiroTransportadorValidacao
 * through the two overrides the base class relies on.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroTransportadorDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.validation.api.entity.ParceiroTransportadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse ParceiroTransportador - Camada DAO
 */
public class ParceiroTransportadorDAO extends PocketDAO implements IParceiroTransportadorDAO {

    @Override
    public EntityValidator getValidador() {
        return new ParceiroTransportadorValidacao();
    }

    @Override
    public Class getAcessedClass() {
        // A raw Class is returned here without any warning suppression.
        return ParceiroTransportador.class;
    }
}
