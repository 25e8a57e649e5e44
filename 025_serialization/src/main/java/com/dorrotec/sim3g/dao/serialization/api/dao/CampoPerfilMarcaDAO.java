/*
 * Connects the PocketDAO base to the CampoPerfilMarca entity. It declares only two overrides: one
 * returns the entity class and the other builds a new CampoPerfilMarcaValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ICampoPerfilMarcaDAO;
import com.dorrotec.sim3g.entity.api.model.CampoPerfilMarca;
import com.dorrotec.sim3g.validation.api.entity.CampoPerfilMarcaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class CampoPerfilMarcaDAO extends PocketDAO implements ICampoPerfilMarcaDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new CampoPerfilMarcaValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return CampoPerfilMarca.class;
    }
}
