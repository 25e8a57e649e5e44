/*
 * Ties LocalTabelaComissao to the PocketDAO base by reporting its entity class and validator, and
 * declares a constructor that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTabelaComissaoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaComissao;
import com.dorrotec.sim3g.validation.api.entity.LocalTabelaComissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalTabelaComissaoDAO extends PocketDAO implements ILocalTabelaComissaoDAO {

    /**
     * The empty body still runs the PocketDAO constructor implicitly. The throws clause passes on
     * any DAOException from it, so callers must handle that exception when they instantiate this
     * DAO.
     */
    public LocalTabelaComissaoDAO() throws DAOException {
        
    }
    
    @Override
    public EntityValidator getValidador() {
        return new LocalTabelaComissaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LocalTabelaComissao.class;
    }

}
