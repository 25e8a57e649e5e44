/*
 * Connects the PocketDAO base to the CampoResposta entity. It declares only two overrides: one
 * returns the entity class and the other builds a new CampoRespostaValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampoRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.CampoResposta;
import com.dorrotec.sim3g.validation.api.entity.CampoRespostaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampoRespostaDAO extends PocketDAO implements ICampoRespostaDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CampoRespostaValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CampoResposta.class;
    }
}
