/*
 * Data-access object for OfertaLocal entities on PocketDAO, which is given the handled entity
 * class and a validator through the two overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOfertaLocalDAO;
import com.dorrotec.sim3g.entity.api.model.OfertaLocal;
import com.dorrotec.sim3g.validation.api.entity.OfertaLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OfertaLocalDAO extends PocketDAO implements IOfertaLocalDAO {

    public OfertaLocalDAO() throws DAOException {
        super();
    }
    @Override
    public Class getAcessedClass() {
        return OfertaLocal.class;
    }

    /**
     * Each call builds a new OfertaLocalValidacao; no validator is cached.
     */
    @Override
    public EntityValidator getValidador() {
        return new OfertaLocalValidacao();
    }

}
