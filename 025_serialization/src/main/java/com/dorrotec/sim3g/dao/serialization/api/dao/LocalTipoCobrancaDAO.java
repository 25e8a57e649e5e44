/*
 * Ties LocalTipoCobranca to the PocketDAO base by reporting its entity class and validator. Its
 * constructor declares DAOException, and it implements ILocalTipoCobrancaDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoCobrancaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalTipoCobrancaDAO extends PocketDAO implements ILocalTipoCobrancaDAO {

    /**
     * The empty body still runs the PocketDAO constructor implicitly. The throws clause passes on
     * any DAOException from it, so creating this DAO requires handling that exception.
     */
    public LocalTipoCobrancaDAO() throws DAOException {
        
    }
    
    
    
    @Override
    public Class getAcessedClass() {
        return LocalTipoCobranca.class;
    }
    
    @Override
    public EntityValidator getValidador() {
        return new LocalTipoCobrancaValidacao();
    }

    @Override
    public List buscaPorTipoCobrancaELocal(TipoCobranca tc, Local l) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

}
