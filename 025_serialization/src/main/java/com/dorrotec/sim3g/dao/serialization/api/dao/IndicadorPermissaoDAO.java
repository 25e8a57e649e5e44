/*
 * Connects IndicadorPermissao to PocketDAO through its class and validator, with no extra
 * operations.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.validation.api.entity.IndicadorPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class IndicadorPermissaoDAO extends PocketDAO implements IIndicadorPermissaoDAO {

    /**
     * Construction can raise DAOException, which propagates to the caller.
     */
    public IndicadorPermissaoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorPermissao.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a fresh IndicadorPermissaoValidacao on each call.
        return new IndicadorPermissaoValidacao();
    }
}
