/*
 * Connects IndicadorFiltroParametro to PocketDAO through its class and validator, and adds no
 * queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorFiltroParametroDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.sim3g.validation.api.entity.IndicadorFiltroParametroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorFiltroParametroDAO extends PocketDAO implements IIndicadorFiltroParametroDAO {

    /**
     * Construction may throw DAOException, which the caller must catch or declare.
     */
    public IndicadorFiltroParametroDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorFiltroParametro.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a new IndicadorFiltroParametroValidacao on each call.
        return new IndicadorFiltroParametroValidacao();
    }
}
