/*
 * Connects the PocketDAO base to the CampoTipo entity and a new CampoTipoValidacao on each call.
 * It adds one listing method.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampoTipoDAO;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.validation.api.entity.CampoTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class CampoTipoDAO extends PocketDAO implements ICampoTipoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CampoTipoValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CampoTipo.class;
    }

    /**
     * Never returns a list: every call throws RuntimeException, so callers that need the types
     * must handle that exception.
     */
    @Override
    public List getListCampoTipo() {
        throw new RuntimeException("Não implementado");
    }
}
