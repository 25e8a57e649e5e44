/*
 * Binds the PocketDAO base to OportunidadeUsuario entities through the two overrides that name the
 * entity class and create its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeUsuario;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para a entidade OportunidadeUsuario.
 *
 */

public class OportunidadeUsuarioDAO extends PocketDAO implements IOportunidadeUsuarioDAO {
    /**
     * Creates a new OportunidadeUsuarioValidacao on each call, so no validator state is shared.
     */
    @Override
    public EntityValidator getValidador() {
        return new OportunidadeUsuarioValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return OportunidadeUsuario.class;
    }
}
