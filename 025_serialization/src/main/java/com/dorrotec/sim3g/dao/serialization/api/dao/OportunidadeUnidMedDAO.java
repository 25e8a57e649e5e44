/*
 * Binds the PocketDAO base to OportunidadeUnidMed entities by overriding the hooks that give the
 * entity class and its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeUnidMedDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUnidMed;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeUnidMedValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para a entidade OportunidadeUnidMed.
 *
 */

public class OportunidadeUnidMedDAO extends PocketDAO implements IOportunidadeUnidMedDAO {
    /**
     * Only runs the PocketDAO no-argument constructor.
     */
    public OportunidadeUnidMedDAO() {
        super();
    }

    /**
     * A new OportunidadeUnidMedValidacao is created per call, so validators are never shared.
     */
    @Override
    public EntityValidator getValidador() {
        return new OportunidadeUnidMedValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return OportunidadeUnidMed.class;
    }
}
