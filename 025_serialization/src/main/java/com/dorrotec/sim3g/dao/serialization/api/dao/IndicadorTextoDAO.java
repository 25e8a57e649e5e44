/*
 * Ties PocketDAO to the IndicadorTexto entity by returning that class and an
 * IndicadorTextoValidacao validator; nothing else is added.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTextoDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.validation.api.entity.IndicadorTextoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorTextoDAO extends PocketDAO implements IIndicadorTextoDAO {

    /**
     * Only the implicit PocketDAO constructor runs here.
     */
    public IndicadorTextoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorTexto.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a fresh validator, never a cached one.
        return new IndicadorTextoValidacao();
    }
}
