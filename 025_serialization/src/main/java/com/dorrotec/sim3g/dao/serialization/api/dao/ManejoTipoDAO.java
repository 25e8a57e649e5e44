/*
 * Connects PocketDAO to the ManejoTipo entity by returning its class and a validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IManejoTipoDAO;
import com.dorrotec.sim3g.entity.api.model.ManejoTipo;
import com.dorrotec.sim3g.validation.api.entity.ManejoTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ManejoTipoDAO extends PocketDAO implements IManejoTipoDAO {

    /**
     * Returns a new ManejoTipoValidacao each call rather than a shared one.
     */
    @Override
    public EntityValidator getValidador() {
        return new ManejoTipoValidacao();
    }

    /**
     * The type handed to the inherited PocketDAO operations.
     */
    @Override
    public Class getAcessedClass() {
        return ManejoTipo.class;
    }
}
