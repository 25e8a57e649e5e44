/*
 * Connects PocketDAO to the LocalTransportador entity by returning its class and a validator for
 * it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTransportadorDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.validation.api.entity.LocalTransportadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalTransportadorDAO extends PocketDAO implements ILocalTransportadorDAO {

    /**
     * LocalTransportador is the type the inherited PocketDAO operations deal with.
     */
    @Override
    public Class getAcessedClass() {
        return LocalTransportador.class;
    }

    /**
     * Each call builds a separate LocalTransportadorValidacao instance.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalTransportadorValidacao();
    }
}
