/*
 * Connects PocketDAO to the Lote entity and declares a constructor that can throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILoteDAO;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.validation.api.entity.LoteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LoteDAO extends PocketDAO implements ILoteDAO {

    /**
     * Callers constructing this DAO must handle DAOException; the body only runs super().
     */
    public LoteDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return Lote.class;
    }

    /**
     * Builds a separate LoteValidacao instance on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new LoteValidacao();
    }
}
