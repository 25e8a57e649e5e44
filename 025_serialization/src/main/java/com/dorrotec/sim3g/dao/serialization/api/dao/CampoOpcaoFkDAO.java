/*
 * Connects the PocketDAO base to the CampoOpcaoFk entity. Its only members are the overrides that
 * name that entity class and return a new CampoOpcaoFkValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampoOpcaoFkDAO;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFk;
import com.dorrotec.sim3g.validation.api.entity.CampoOpcaoFkValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampoOpcaoFkDAO extends PocketDAO implements ICampoOpcaoFkDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CampoOpcaoFkValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CampoOpcaoFk.class;
    }
}
