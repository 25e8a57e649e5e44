/*
 * Supplies PocketDAO with the LocalEmail entity class and a LocalEmailValidacao validator to
 * implement ILocalEmailDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalEmailDAO;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.validation.api.entity.LocalEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalEmailDAO extends PocketDAO implements ILocalEmailDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator is created on each call.
        return new LocalEmailValidacao();
    }

    public Class getAcessedClass() {
        return LocalEmail.class;
    }

    @Override
    public SearchReturn getLocalEmailList(long idLocal, Class clazz) throws DAOException {
        return null;
    }

}
