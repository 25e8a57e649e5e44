/*
 * Registers DashboardViewPermissao as the class handled by this PocketDAO subclass and returns a
 * fresh DashboardViewPermissaoValidacao on each getValidador call. It adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDashboardViewPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.validation.api.entity.DashboardViewPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DashboardViewPermissaoDAO extends PocketDAO implements IDashboardViewPermissaoDAO{

    /**
     * Only passes through to PocketDAO's no-argument constructor, whose DAOException it declares.
     */
    public DashboardViewPermissaoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return DashboardViewPermissao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new DashboardViewPermissaoValidacao();
    }
    
}
