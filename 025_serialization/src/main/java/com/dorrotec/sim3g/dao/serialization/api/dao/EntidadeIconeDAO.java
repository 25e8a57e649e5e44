/*
 * Binds the EntidadeIcone entity and its EntidadeIconeValidacao rules to the inherited PocketDAO
 * behaviour, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEntidadeIconeDAO;
import com.dorrotec.sim3g.entity.api.model.EntidadeIcone;
import com.dorrotec.sim3g.validation.api.entity.EntidadeIconeValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class EntidadeIconeDAO extends PocketDAO implements IEntidadeIconeDAO {

    /**
     * The body is empty, so this only runs the inherited constructor, and the throws clause makes
     * callers handle DAOException.
     */
    public EntidadeIconeDAO() throws DAOException {
    }


    @Override
    public EntityValidator getValidador() {
        return new EntidadeIconeValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return EntidadeIcone.class;
    }
	
}
