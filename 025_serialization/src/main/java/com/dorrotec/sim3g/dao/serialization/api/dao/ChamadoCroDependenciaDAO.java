/*
 * Connects the PocketDAO base to the ChamadoCroDependencia entity. Its only members are the two
 * overrides: one returns that entity class and one builds a new ChamadoCroDependenciaValidacao on
 * every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoCroDependenciaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCroDependencia;
import com.dorrotec.sim3g.validation.api.entity.ChamadoCroDependenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ChamadoCroDependenciaDAO extends PocketDAO implements IChamadoCroDependenciaDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    public EntityValidator getValidador() {
        return new ChamadoCroDependenciaValidacao();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getAcessedClass() {
        return ChamadoCroDependencia.class;
    }

}
