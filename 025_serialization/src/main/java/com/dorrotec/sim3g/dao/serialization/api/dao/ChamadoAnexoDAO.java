/*
 * Connects the PocketDAO base to the ChamadoAnexo entity. It declares only two overrides: one
 * returns the entity class and one builds a fresh ChamadoAnexoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAnexo;
import com.dorrotec.sim3g.validation.api.entity.ChamadoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ChamadoAnexoDAO extends PocketDAO implements IChamadoAnexoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoAnexo.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoAnexoValidacao();
    }
}
