/*
 * Connects the PocketDAO base to the CentroCusto entity. It declares only the overrides that
 * return that entity class and a new CentroCustoValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICentroCustoDAO;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.validation.api.entity.CentroCustoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CentroCustoDAO extends PocketDAO implements ICentroCustoDAO {


    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CentroCusto.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CentroCustoValidacao();
    }


}
