/*
 * Data access object for WsDvId records on top of PocketDAO, naming the stored class and its
 * validator. getSingleWsDvId does not use this instance: it obtains the registered WsDvId DAO
 * through DAOFactory and returns the first record that DAO's iterator yields, or null when none is
 * stored.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IWsDvIdDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.validation.api.entity.WsDvIdValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;

@SuppressWarnings("squid:S00101")
public class WsDvIdDAO extends PocketDAO {

    public WsDvIdDAO() throws DAOException{
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WsDvId.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WsDvIdValidacao();
    }

    public WsDvId getSingleWsDvId() throws DAOException {
        final IWsDvIdDAO dao = (IWsDvIdDAO) DAOFactory.getDao(WsDvId.class);
        Iterator it = dao.getIterator();
        // Only the first record is read; any further WsDvId records are ignored.
        return !it.hasNext() ? null : (WsDvId)it.next();
    }

    @Override
    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        return super.persist(element);
    }
}
