/*
 * Binds the serialization-based PocketDAO to the IndicadorTabelaFormat entity by returning that
 * entity class and an IndicadorTabelaFormatValidacao validator, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorTabelaFormatDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.validation.api.entity.IndicadorTabelaFormatValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorTabelaFormatDAO extends PocketDAO implements IIndicadorTabelaFormatDAO {

    /**
     * The body is empty, so constructing this DAO only runs the implicit call to the PocketDAO
     * no-argument constructor.
     */
    public IndicadorTabelaFormatDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorTabelaFormat.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Builds a new validator on each call, so no validator state is shared between calls.
        return new IndicadorTabelaFormatValidacao();
    }
}
