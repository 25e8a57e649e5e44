/*
 * Reports FilialTransportadora as the entity type and supplies a FilialTransportadoraValidacao to
 * PocketDAO, adding no lookups of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFilialTransportadoraDAO;
import com.dorrotec.sim3g.entity.api.model.FilialTransportadora;
import com.dorrotec.sim3g.validation.api.entity.FilialTransportadoraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FilialTransportadoraDAO extends PocketDAO implements IFilialTransportadoraDAO {

    /**
     * Declares the checked DAOException, so every caller of this constructor must catch or
     * propagate it.
     */
    public FilialTransportadoraDAO() throws DAOException {

    }

    @Override
    public Class getAcessedClass() {
        return FilialTransportadora.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FilialTransportadoraValidacao();
    }

}
