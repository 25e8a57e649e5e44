/*
 * Connects PocketDAO to the Logotipo entity and declares a constructor that can throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILogotipoDAO;
import com.dorrotec.sim3g.entity.api.model.Logotipo;
import com.dorrotec.sim3g.validation.api.entity.LogotipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LogotipoDAO extends PocketDAO implements ILogotipoDAO {

    /**
     * Declaring DAOException makes direct construction a checked call; the body only delegates to
     * PocketDAO.
     */
    public LogotipoDAO() throws DAOException {
        super();
    }

    /**
     * Creates a new LogotipoValidacao per call.
     */
    @Override
    public EntityValidator getValidador() {
        return new LogotipoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Logotipo.class;
    }
}
