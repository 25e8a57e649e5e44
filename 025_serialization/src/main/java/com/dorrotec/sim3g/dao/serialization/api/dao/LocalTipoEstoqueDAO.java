/*
 * Ties LocalTipoEstoque to the PocketDAO base by reporting its entity class and validator, and
 * declares a constructor that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoEstoque;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoEstoqueValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalTipoEstoqueDAO extends PocketDAO implements ILocalTipoEstoqueDAO {
    
    /**
     * The empty body runs the PocketDAO constructor implicitly. Any DAOException it raises passes
     * through this clause to whoever instantiates the DAO.
     */
    public LocalTipoEstoqueDAO() throws DAOException {
        
    }
    
    @Override
    public Class getAcessedClass() {
        return LocalTipoEstoque.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LocalTipoEstoqueValidacao();
    }

}
