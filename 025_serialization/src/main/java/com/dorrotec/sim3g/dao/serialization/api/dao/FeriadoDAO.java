/*
 * Reports Feriado as the entity type and supplies a FeriadoValidacao to PocketDAO, with no queries
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFeriadoDAO;
import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.sim3g.validation.api.entity.FeriadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FeriadoDAO extends PocketDAO implements IFeriadoDAO {

    /**
     * Declares the checked DAOException, so constructing this DAO needs a catch or a throws
     * clause.
     */
    public FeriadoDAO() throws DAOException {
    }

    @Override
    public EntityValidator getValidador() {
        return new FeriadoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Feriado.class;
    }
}
